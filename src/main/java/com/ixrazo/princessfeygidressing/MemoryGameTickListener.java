package com.ixrazo.princessfeygidressing;

final class MemoryGameTickListener
    implements org.andengine.b.b.b.a
{

    MemoryGameTickListener(MemoryGameLayer memorygamelayer)
    {
        layer = memorygamelayer;
    }

    /**
     * One step off the time, then the timer runs again. It stops when time is up or the level is
     * completed.
     */
    @Override
    public final void a(org.andengine.b.b.b.b b)
    {
        layer.currentTime -= layer.timeStep;
        layer.updateGame(layer.currentTime / layer.maxTime);
        b.b();
    }

    final MemoryGameLayer layer;
}
