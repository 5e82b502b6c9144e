/*
 * Scan-completion listener for Android's MediaScannerConnection that holds a scene reference and
 * ignores the path and Uri it is given.
 */
package com.ixrazo.princessfeygidressing;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanListener
    implements MediaScannerConnection.OnScanCompletedListener
{

    MediaScanListener(SceneBase scenebase)
    {
        scene = scenebase;
    }

    @Override
    public final void onScanCompleted(String s, Uri uri)
    {
    }

    final SceneBase scene;
}
