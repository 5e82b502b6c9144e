package com.ixrazo.princessfeygidressing;

final class RightRotatingSprite extends JointSprite
{

    RightRotatingSprite(DressSwitcher dressswitcher, float f, float f1, org.andengine.opengl.c.d.b b1, int i, 
            SceneBase scenebase)
    {
        super(f, f1, b1, i, scenebase);
        owner = dressswitcher;
    }

    /**
     * The body is identical to LeftRotatingSprite's. Nothing is applied when B is zero.
     */
    @Override
    protected final void a(org.andengine.opengl.util.h h1)
    {
        float f = B;
        if(f != 0.0F)
        {
            float f1 = E;
            float f2 = F;
            h1.a(f1, f2);
            h1.a(-f, 1.0F, 0.0F);
            h1.a(-f1, -f2);
        }
    }

    final DressSwitcher owner;
}
