// Stand-in for Play services: runs a Runnable on a worker thread.
package com.google.android.gms.internal;

final class ln {
	static void a(Runnable runnable) {
		new Thread(runnable).start();
	}
}
