/*
 * Sprite that carries per-item state other classes read and set directly: grid cell, flower id, an
 * optional Box2D joint, a physics connector and a layer index. Its a_ override passes the value to
 * super.a_ and also passes it three times to super.a.
 */
package com.ixrazo.princessfeygidressing;

import com.badlogic.gdx.physics.box2d.Joint;

public class JointSprite extends org.andengine.c.f.d
{

    public JointSprite(float x, float y, org.andengine.opengl.c.d.b region, int layerIndex, SceneBase scenebase)
    {
        super(x, y, region, scenebase.getVertexBufferObjectManager());
        // Starts with flowerId -1, no joint and no physics connector.
        flowerId = -1;
        joint = null;
        physicsConnector = null;
        this.layerIndex = layerIndex;
    }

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
