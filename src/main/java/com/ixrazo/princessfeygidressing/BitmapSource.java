/*
 * One method that hands over a Bitmap; each implementation decides its source.
 */
package com.ixrazo.princessfeygidressing;

import android.graphics.Bitmap;

public interface BitmapSource
{

    public abstract Bitmap getBitmap();
}
