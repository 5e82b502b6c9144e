package com.ixrazo.princessfeygidressing;

final class MemoryGameCallback
    implements org.andengine.c.b.g
{

    MemoryGameCallback(MemoryGameLayer memorygamelayer)
    {
        layer = memorygamelayer;
    }

    @Override
    public final void a(Object obj)
    {
    }

    /**
     * A matching pair fades out and is counted, two different faces turn back. Then the next pair
     * may be flipped. When time ran out meanwhile, updateGame has already cleared the pair.
     */
    @Override
    public final void a(org.andengine.e.g.e e, Object obj)
    {
        if(layer.secondFlipped == null)
            return;
        if(layer.hasDuplicateFace)
        {
            layer.firstFlipped.fadeOut();
            layer.secondFlipped.fadeOut();
            layer.checkLevelComplete(true);
        } else
        {
            layer.firstFlipped.toggle();
            layer.secondFlipped.toggle();
        }
        layer.firstFlipped = null;
        layer.secondFlipped = null;
    }

    final MemoryGameLayer layer;
}
