/*
 * Runnable that creates the layer's mouse joint for the given sprite at x and y through
 * createMouseJoint, but only while no joint is held. Otherwise it logs an error and leaves the
 * existing joint in place.
 */
package com.ixrazo.princessfeygidressing;

import android.util.Log;

final class FloralGrabRunnable
    implements Runnable
{

    FloralGrabRunnable(FloralLayer florallayer, JointSprite jointsprite, float x, float y)
    {
        layer = florallayer;
        sprite = jointsprite;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run()
    {
        if(layer.mouseJoint == null)
            layer.mouseJoint = layer.createMouseJoint(sprite, x, y);
        else
            Log.e("jopa", "jopa");
    }

    final FloralLayer layer;
    private final JointSprite sprite;
    private final float x;
    private final float y;
}
