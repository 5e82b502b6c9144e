package com.ixrazo.princessfeygidressing;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A group record is followed by count child records, each read as ExtendedItemData.
 */
public final class ItemGroup extends ItemData
{

    public ItemGroup()
    {
        children = new ArrayList();
        lastChild = null;
    }

    @Override
    public final void save(FileWriter filewriter)
        throws IOException
    {
        super.save(filewriter);
        // children must hold at least count entries, or get throws.
        for(int i = 0; i < count; i++)
        {
            ((ItemData)children.get(i)).save(filewriter);
        }

    }

    @Override
    public final boolean load(BufferedReader bufferedreader)
    {
        if(super.load(bufferedreader))
        {
            // Child load results are not checked, so a short file still adds count children.
            for(int i = 0; i < count; i++)
            {
                ExtendedItemData extendeditemdata = new ExtendedItemData();
                extendeditemdata.load(bufferedreader);
                children.add(extendeditemdata);
            }

            return true;
        } else
        {
            return false;
        }
    }

    public final ArrayList children;
    ExtendedItemData lastChild;
}
