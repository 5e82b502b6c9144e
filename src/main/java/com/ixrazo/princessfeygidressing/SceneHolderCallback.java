package com.ixrazo.princessfeygidressing;

import com.ixrazo.util.SceneStateCallback;

/**
 * Holds only the scene it was built for and adds no methods.
 */
final class SceneHolderCallback
    implements SceneStateCallback
{

    SceneHolderCallback(SceneBase scenebase)
    {
        scene = scenebase;
    }

    final SceneBase scene;
}
