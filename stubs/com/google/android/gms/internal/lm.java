// Stand-in for Play services: runs an ll on the current thread, recording that thread in ll.b.
package com.google.android.gms.internal;

final class lm implements Runnable {
	private final ll task;

	lm(ll task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.b = Thread.currentThread();
		task.a();
	}
}
