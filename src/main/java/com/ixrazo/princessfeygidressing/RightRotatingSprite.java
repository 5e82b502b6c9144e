/*
 * JointSprite tied to a DressSwitcher whose transform hook matches LeftRotatingSprite's. When B is
 * nonzero it calls a with E and F, then with -B, 1 and 0, then with -E and -F, and when B is zero
 * it adds nothing.
 */
package com.ixrazo.princessfeygidressing;

final class RightRotatingSprite extends JointSprite
{

    RightRotatingSprite(DressSwitcher dressswitcher, float x, float y, org.andengine.opengl.c.d.b region, int layerIndex, 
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
