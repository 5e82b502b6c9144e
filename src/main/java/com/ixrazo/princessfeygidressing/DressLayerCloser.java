/*
 * Runnable that calls onBackPressed and then finish, in that order, on the DressLayer it holds.
 */
package com.ixrazo.princessfeygidressing;

final class DressLayerCloser
    implements Runnable
{

    DressLayerCloser(DressLayer dresslayer)
    {
        layer = dresslayer;
    }

    @Override
    public final void run()
    {
        layer.onBackPressed();
        layer.finish();
    }

    final DressLayer layer;
}
