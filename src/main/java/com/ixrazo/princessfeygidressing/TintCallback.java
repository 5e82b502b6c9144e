/*
 * Callback whose two-argument a casts the object to JointSprite and gives it a new modifier built
 * from 1, 0 and 1, so the object must be a JointSprite. The one-argument a does nothing.
 */
package com.ixrazo.princessfeygidressing;

final class TintCallback
    implements org.andengine.c.b.g
{

    TintCallback(DressSwitcher dressswitcher)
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
        ((JointSprite)obj).a(new org.andengine.c.b.a(1.0F, 0.0F, 1.0F));
    }

    final DressSwitcher owner;
}
