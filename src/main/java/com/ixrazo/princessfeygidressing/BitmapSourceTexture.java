/*
 * Overrides the bitmap hook so that the bitmap from source is passed up when source is set, and
 * the given bitmap otherwise.
 */
package com.ixrazo.princessfeygidressing;

import android.graphics.Bitmap;

public final class BitmapSourceTexture extends org.andengine.c.h.a
{

    @Override
    public final void a(Bitmap bitmap)
    {
        super.a(source != null ? source.getBitmap() : bitmap);
    }

    private BitmapSource source;
}
