/*
 * Checks the ll task behaviour this test relies on: e() starts a() on a thread other than the
 * caller's, held in field b, and f() calls r_() and interrupts the running a().
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class LlTest {

	@Test
	public void runsOnAnotherThreadAndStopsWhenCancelled() throws Exception {
		final CountDownLatch started = new CountDownLatch(1);
		final CountDownLatch interrupted = new CountDownLatch(1);
		// A one-element array lets the anonymous task set a flag that the test reads afterwards.
		final boolean[] cancelled = new boolean[1];
		ll task = new ll() {
			@Override
			public void a() {
				started.countDown();
				try {
					Thread.sleep(10000);
				} catch (InterruptedException e) {
					interrupted.countDown();
				}
			}

			@Override
			public void r_() {
				cancelled[0] = true;
			}
		};
		task.e();
		assertTrue(started.await(5, TimeUnit.SECONDS));
		assertNotSame(Thread.currentThread(), task.b);
		task.f();
		assertTrue(cancelled[0]);
		assertTrue(interrupted.await(5, TimeUnit.SECONDS));
	}
}
