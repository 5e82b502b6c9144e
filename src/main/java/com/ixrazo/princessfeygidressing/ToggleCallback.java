/*
 * Callback built by animateSelect whose two-argument a calls the owner's applyState and then
 * queues an AnimateRunnable carrying the same modifier on the scene's update thread.
 */
package com.ixrazo.princessfeygidressing;

final class ToggleCallback
    implements org.andengine.c.b.g
{

    ToggleCallback(DressSwitcher dressswitcher)
    {
        owner = dressswitcher;
    }

    @Override
    public final void a(Object obj)
    {
    }

    @Override
    public final void a(org.andengine.e.g.e e, Object obj)
    {
        owner.applyState();
        owner.scene.runOnUpdateThread(new AnimateRunnable(this, e));
    }

    final DressSwitcher owner;
}
