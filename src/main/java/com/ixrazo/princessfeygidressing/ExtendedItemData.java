/*
 * Item record that adds a rotation and a sprite kind to ItemData and uses the same line-based text
 * format. Both save and load call super first, so the base lines always come before the extra line
 * on one shared stream.
 */
package com.ixrazo.princessfeygidressing;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;

import org.andengine.e.f_2;

/**
 * Adds a third line, rotation;spriteKind, after the two ItemData lines.
 */
public final class ExtendedItemData extends ItemData
{

    public ExtendedItemData()
    {
    }

    /**
     * The base fields are copied through ItemData's constructor, which reads them from this type.
     */
    public ExtendedItemData(ExtendedItemData extendeditemdata)
    {
        super(extendeditemdata);
        rotation = extendeditemdata.rotation;
        spriteKind = extendeditemdata.spriteKind;
    }

    @Override
    public final void save(FileWriter filewriter)
        throws IOException
    {
        super.save(filewriter);
        filewriter.write(rotation + ";" + spriteKind + "\n");
    }

    @Override
    public final boolean load(BufferedReader bufferedreader)
    {
        // Stays false when the base lines fail, when the third line is missing or when readLine
        // throws, but a malformed number or a missing field throws instead of returning false.
        boolean flag = false;
        if(super.load(bufferedreader))
            try
            {
                String s = bufferedreader.readLine();
                if(s != null)
                {
                    // The fields come back in the order save wrote them, rotation and then
                    // spriteKind.
                    String as[] = f_2.d.split(s);
                    rotation = Float.parseFloat(as[0]);
                    spriteKind = Integer.parseInt(as[1]);
                    flag = true;
                }
            }
            catch(IOException ioexception)
            {
            }
        return flag;
    }

    float rotation;
    int spriteKind;
}
