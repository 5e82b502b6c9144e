/*
 * A Runnable holding one memory-game layer, so code that takes a Runnable can close that layer's
 * activity when it runs.
 */
package com.ixrazo.princessfeygidressing;

final class MemoryGameFinishRunnable
    implements Runnable
{

    MemoryGameFinishRunnable(MemoryGameLayer memorygamelayer)
    {
        layer = memorygamelayer;
    }

    /**
     * Back handling runs before finish.
     */
    @Override
    public final void run()
    {
        layer.onBackPressed();
        layer.finish();
    }

    final MemoryGameLayer layer;
}
