/*
 * One image item with a two-line text form: save writes id;imageName, then
 * count;offsetX;offsetY;layerIndex;priority, and load reads those two lines back from a reader
 * shared with the records that follow. ExtendedItemData and ItemGroup call super first in both
 * methods, so these lines lead every record. imagePattern is never written and is rebuilt from
 * imageName on load.
 */
package com.ixrazo.princessfeygidressing;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;

import org.andengine.e.f_2;

public class ItemData
{

    public ItemData()
    {
    }

    /**
     * Copies all eight base fields from an ExtendedItemData, and ExtendedItemData's copy
     * constructor uses it.
     */
    public ItemData(ExtendedItemData extendeditemdata)
    {
        id = extendeditemdata.id;
        offsetX = extendeditemdata.offsetX;
        offsetY = extendeditemdata.offsetY;
        layerIndex = extendeditemdata.layerIndex;
        priority = extendeditemdata.priority;
        count = extendeditemdata.count;
        imagePattern = extendeditemdata.imagePattern;
        imageName = extendeditemdata.imageName;
    }

    public void save(FileWriter filewriter)
        throws IOException
    {
        filewriter.write(id + ";" + imageName + '\n');
        filewriter.write(count + ";" + offsetX + ";" + offsetY + ";" + layerIndex + ";" + priority + '\n');
    }

    public boolean load(BufferedReader bufferedreader)
    {
        // Returns false at end of stream or on IOException, and if only the first line is present
        // then id, imageName and imagePattern are already overwritten.
        boolean flag = false;
        try
        {
            String s = bufferedreader.readLine();
            if(s != null)
            {
                String as[] = f_2.d.split(s);
                id = Integer.parseInt(as[0]);
                imageName = as[1];
                // For example, imageName hair gives hair%d.png, which String.format with 2 turns
                // into hair2.png.
                imagePattern = as[1] + "%d.png";
                String s1 = bufferedreader.readLine();
                if(s1 != null)
                {
                    String as1[] = f_2.d.split(s1);
                    count = Integer.parseInt(as1[0]);
                    offsetX = Float.parseFloat(as1[1]);
                    offsetY = Float.parseFloat(as1[2]);
                    layerIndex = Integer.parseInt(as1[3]);
                    priority = Integer.parseInt(as1[4]);
                    flag = true;
                }
            }
        }
        catch(IOException ioexception)
        {
        }
        return flag;
    }

    /**
     * In ItemGroup this is also the number of children that save writes and load reads.
     */
    public int count;
    public int id;
    public String imageName;
    public String imagePattern;
    public int layerIndex;
    public float offsetX;
    public float offsetY;
    public int priority;
}
