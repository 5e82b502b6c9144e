/*
 * Runnable that hands a modifier back to one of its ToggleCallback owner's two sprites, choosing
 * the sprite by the switcher's selected flag at the moment it runs.
 */
package com.ixrazo.princessfeygidressing;

final class AnimateRunnable
    implements Runnable
{

    AnimateRunnable(ToggleCallback togglecallback, org.andengine.e.g.e e)
    {
        owner = togglecallback;
        modifier = e;
    }

    @Override
    public final void run()
    {
        // animateSelect branches on the same flag, so this reaches the sprite the modifier was
        // attached to unless selected changed in between.
        if(owner.owner.selected)
            owner.owner.spriteA.b((org.andengine.c.b.f)modifier);
        else
            owner.owner.spriteB.b((org.andengine.c.b.f)modifier);
    }

    final ToggleCallback owner;
    private final org.andengine.e.g.e modifier;
}
