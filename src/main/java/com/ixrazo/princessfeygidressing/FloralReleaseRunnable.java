/*
 * Runnable that, when the layer holds a mouse joint, passes it to the physics world's a and then
 * nulls the field, so repeated runs do nothing.
 */
package com.ixrazo.princessfeygidressing;

final class FloralReleaseRunnable
    implements Runnable
{

    FloralReleaseRunnable(FloralLayer florallayer)
    {
        layer = florallayer;
    }

    @Override
    public final void run()
    {
        if(layer.mouseJoint != null)
        {
            layer.physicsWorld.a(layer.mouseJoint);
            layer.mouseJoint = null;
        }
    }

    final FloralLayer layer;
}
