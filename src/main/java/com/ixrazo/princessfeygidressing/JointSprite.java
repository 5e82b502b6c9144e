package com.ixrazo.princessfeygidressing;

import com.badlogic.gdx.physics.box2d.Joint;

public class JointSprite extends org.andengine.c.f.d
{

    public JointSprite(float f, float f1, org.andengine.opengl.c.d.b b1, int i, SceneBase scenebase)
    {
        super(f, f1, b1, scenebase.getVertexBufferObjectManager());
        // Starts with flowerId -1, no joint and no physics connector.
        flowerId = -1;
        joint = null;
        physicsConnector = null;
        layerIndex = i;
    }

    /**
     * Passes the same value to the one-argument and three-argument overloads.
     */
    @Override
    public final void a_(float f)
    {
        super.a_(f);
        super.a(f, f, f);
    }

    public int gridX;
    public int gridY;
    public Joint joint;
    public org.andengine.d.a.a.b physicsConnector;
    public int layerIndex;
    public int flowerId;
}
