package com.ixrazo.princessfeygidressing;

final class MemoryGameSoundCallback
    implements org.andengine.c.b.g
{

    MemoryGameSoundCallback(MemoryGameLayer memorygamelayer)
    {
        layer = memorygamelayer;
    }

    @Override
    public final void a(Object obj)
    {
    }

    /**
     * The level is completed: the dialog is shown and its stars animate.
     */
    @Override
    public final void a(org.andengine.e.g.e e, Object obj)
    {
        layer.scene.a(layer.dialog, false, true, true);
        layer.dialog.animateCards();
    }

    final MemoryGameLayer layer;
}
