/*
 * Runnable that calls onBackPressed and then finish on the FloralLayer it holds.
 */
package com.ixrazo.princessfeygidressing;

final class FloralCloser
    implements Runnable
{

    FloralCloser(FloralLayer florallayer)
    {
        layer = florallayer;
    }

    @Override
    public final void run()
    {
        layer.onBackPressed();
        layer.finish();
    }

    final FloralLayer layer;
}
