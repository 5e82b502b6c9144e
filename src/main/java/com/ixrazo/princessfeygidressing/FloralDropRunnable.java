/*
 * Runnable that, when the layer holds a mouse joint, passes it to the physics world's a and clears
 * the field, so a second run does nothing.
 */
package com.ixrazo.princessfeygidressing;

final class FloralDropRunnable
    implements Runnable
{

    FloralDropRunnable(FloralLayer florallayer)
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
