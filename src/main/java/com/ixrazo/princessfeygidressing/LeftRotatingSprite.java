/*
 * JointSprite tied to a DressSwitcher whose transform hook adds nothing when B is zero. Otherwise
 * it calls a with E and F, then a with -B, 1 and 0, then a with -E and -F, so the middle call sits
 * between opposite offsets.
 */
package com.ixrazo.princessfeygidressing;

final class LeftRotatingSprite extends JointSprite
{

    LeftRotatingSprite(DressSwitcher dressswitcher, float x, float y, org.andengine.opengl.c.d.b region, int layerIndex, 
            SceneBase scenebase)
    {
        super(x, y, region, layerIndex, scenebase);
        owner = dressswitcher;
    }

    @Override
    protected final void a(org.andengine.opengl.util.h h1)
    {
        if(B != 0.0F)
        {
            h1.a(E, F);
            h1.a(-B, 1.0F, 0.0F);
            h1.a(-E, -F);
        }
    }

    final DressSwitcher owner;
}
