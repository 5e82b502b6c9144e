/*
 * A Runnable that remembers one layer and one card sprite and, when run, asks that layer to flip
 * the card.
 */
package com.ixrazo.princessfeygidressing;

final class MemoryGameRunnable
    implements Runnable
{

    MemoryGameRunnable(MemoryGameLayer memorygamelayer, JointSprite jointsprite)
    {
        layer = memorygamelayer;
        button = jointsprite;
    }

    @Override
    public final void run()
    {
        layer.flipCard(button);
    }

    final MemoryGameLayer layer;
    final JointSprite button;
}
