/*
 * One worker thread of a UiTaskPool. It waits on the pool's shared task list, removes the oldest
 * task under that list's lock, and posts it to the home activity's UI thread, looping with no
 * exit.
 */
package com.elvelor.defind;

	 final class PoolWorker extends Thread {
		
		final UiTaskPool pool;
		 
		PoolWorker(UiTaskPool pool){
			this.pool = pool;
		}

		@Override
		public final void run() {
			Runnable r;
			while (true) {
				synchronized (pool.tasks) {
					while (pool.tasks.isEmpty()) {
						try {
							pool.tasks.wait();
						} catch (InterruptedException ignored) {
						}
					}
					r = (Runnable) pool.tasks.removeFirst();
				}
				// now perform the task in the UiThread
				try {
					pool.home.runOnUiThread(r);
				} catch (RuntimeException e) {
				}
			}
		}
	}
