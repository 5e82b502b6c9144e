/*
 * Tagged implementation that only holds a SceneBase reference and adds no behaviour.
 */
package com.ixrazo.princessfeygidressing;

import com.ixrazo.util.Tagged;

final class SceneHolderCallback
    implements Tagged
{

    SceneHolderCallback(SceneBase scenebase)
    {
        scene = scenebase;
    }

    final SceneBase scene;
}
