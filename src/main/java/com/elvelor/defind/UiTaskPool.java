/*
 * Runs submitted Runnables on the home activity's UI thread through ten PoolWorker threads. The
 * constructor starts them, and they wait on the shared tasks list.
 */
package com.elvelor.defind;

import java.util.LinkedList;

public final class UiTaskPool {
	
	final ActivityHome home;
	
	private final int poolSize;
	
	final LinkedList tasks;
	private final PoolWorker[] workers;

	public UiTaskPool(ActivityHome home) {
		this.home = home;
		this.poolSize=10;
		this.tasks =  new LinkedList();
		this.workers = new PoolWorker[poolSize];
		for (int i = 0; i < poolSize; i++) {
			workers[i] = new PoolWorker(this);
			workers[i].start();
		}
	}

	// Only the most recent task is kept in the queue
	public final void execute(Runnable r) {
		synchronized (tasks) {
			tasks.clear();
			tasks.addLast(r);
			// notify wakes one waiting worker, which takes the task under this same lock.
			tasks.notify();
		}
	}


}
