/*
 * Reads a position from an asset into posX and posY. The path is gfx/ plus s plus simla plus i
 * plus .pos, so s body/ and i 2 open gfx/body/simla2.pos.
 */
package com.ixrazo.princessfeygidressing;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.andengine.e.f_2;

public final class PositionLoader
{

    /**
     * Only the first line's first two fields are parsed. On IOException the trace is printed and
     * posX and posY keep their old values, and an empty file leaves them unchanged too.
     */
    final void loadPosition(AssetManager assetmanager, String s, int i)
    {
        try
        {
            InputStream inputstream = assetmanager.open("gfx/" + s + "simla" + i + ".pos");
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputstream));
            s = bufferedreader.readLine();
            if(s != null)
            {
                String as[] = f_2.d.split(s);
                posX = Float.parseFloat(as[0]);
                posY = Float.parseFloat(as[1]);
                inputstream.close();
            }
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
    }

    public float posX;
    public float posY;
}
