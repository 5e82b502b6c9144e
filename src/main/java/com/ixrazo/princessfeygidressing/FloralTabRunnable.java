/*
 * Runnable that calls FloralLayer.selectFlower with the layer and tab index that were captured
 * when it was built.
 */
package com.ixrazo.princessfeygidressing;

final class FloralTabRunnable
    implements Runnable
{

    FloralTabRunnable(FloralLayer florallayer, int i)
    {
        layer = florallayer;
        tabIndex = i;
    }

    @Override
    public final void run()
    {
        FloralLayer.selectFlower(layer, tabIndex);
    }

    final FloralLayer layer;
    private final int tabIndex;
}
