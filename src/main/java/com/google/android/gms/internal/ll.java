/*
 * e() hands the runnable a to ln.a; f() calls r_() first, then interrupts thread b if one is set.
 */
package com.google.android.gms.internal;

public abstract class ll {
    private final Runnable a = new lm(this);
    volatile Thread b;

    public abstract void a();

    public abstract void r_();

    public final void e() {
        ln.a(this.a);
    }

    public final void f() {
        r_();
        if (this.b != null) {
            this.b.interrupt();
        }
    }
}
