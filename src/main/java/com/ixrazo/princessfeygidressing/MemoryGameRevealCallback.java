package com.ixrazo.princessfeygidressing;

final class MemoryGameRevealCallback
    implements org.andengine.c.b.g
{

    MemoryGameRevealCallback(MemoryGameLayer memorygamelayer)
    {
        layer = memorygamelayer;
    }

    @Override
    public final void a(Object obj)
    {
    }

    /**
     * Time is up: the level timer stops and the dialog is shown.
     */
    @Override
    public final void a(org.andengine.e.g.e e, Object obj)
    {
        layer.engine.b(layer.levelTimer);
        layer.scene.a(layer.dialog, false, true, true);
    }

    final MemoryGameLayer layer;
}
