package com.elvelor.util;

import android.widget.ImageView;

import java.util.Stack;

/**
 * Holds the Stack of ImageTasks shared by ImageLoader and LoaderThread, which lock on the stack
 * itself.
 */
final class TaskQueue {
	final ImageLoader loader;
	Stack tasks;

	TaskQueue(ImageLoader loader) {
		this.loader = loader;
		tasks = new Stack();
	}

	/**
	 * The index advances only when nothing was removed, because a removal shifts later tasks down.
	 */
	public final void removeTasksFor(ImageView imageView) {
		int i = 0;
		while (true) {
			if (i >= this.tasks.size())
				return;
			if (((ImageTask) this.tasks.get(i)).view == imageView)
				this.tasks.remove(i);
			else
				i++;
		}
	}
}
