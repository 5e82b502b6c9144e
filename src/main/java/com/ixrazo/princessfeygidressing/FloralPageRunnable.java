/*
 * Runnable that calls FloralLayer.placeVase with the layer and page index that were captured when
 * it was built.
 */
package com.ixrazo.princessfeygidressing;

final class FloralPageRunnable
    implements Runnable
{

    FloralPageRunnable(FloralLayer florallayer, int i)
    {
        layer = florallayer;
        pageIndex = i;
    }

    @Override
    public final void run()
    {
        FloralLayer.placeVase(layer, pageIndex);
    }

    final FloralLayer layer;
    private final int pageIndex;
}
