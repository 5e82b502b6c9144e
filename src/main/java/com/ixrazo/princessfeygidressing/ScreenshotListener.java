/*
 * Screenshot callback for a SceneBase. The no-argument a unpauses the scene, calls addToMediaStore
 * and then scanScreenshot, and shows a toast, while a(String) shows a long toast that quotes the
 * given message.
 */
package com.ixrazo.princessfeygidressing;

import android.widget.Toast;

final class ScreenshotListener
    implements org.andengine.c.h.b
{

    ScreenshotListener(SceneBase scenebase)
    {
        scene = scenebase;
    }

    @Override
    public final void a()
    {
        scene.setPaused(false);
        scene.addToMediaStore();
        scene.scanScreenshot();
        scene.showToast("Saved to media library");
    }

    @Override
    public final void a(String s)
    {
        scene.showToast("FAILED capturing screenshot: '" + s + "' !", Toast.LENGTH_LONG);
    }

    final SceneBase scene;
}
