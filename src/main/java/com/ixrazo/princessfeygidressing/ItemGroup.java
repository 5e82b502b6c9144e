/*
 * ItemData that owns an ordered list of ExtendedItemData children, written right after its own two
 * lines, and the base count field decides how many child records are written or read.
 */
package com.ixrazo.princessfeygidressing;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public final class ItemGroup extends ItemData
{

    public ItemGroup()
    {
        children = new ArrayList<ExtendedItemData>();
        lastChild = null;
    }

    @Override
    public final void save(FileWriter filewriter)
        throws IOException
    {
        super.save(filewriter);
        // Writes exactly count children, so count must not exceed children.size() or get throws.
        for(int i = 0; i < count; i++)
        {
            children.get(i).save(filewriter);
        }

    }

    @Override
    public final boolean load(BufferedReader bufferedreader)
    {
        if(super.load(bufferedreader))
        {
            // A short file still adds count children, but the load then reports failure.
            boolean loaded = true;
            // Appends to children without clearing it, so loading twice into one group keeps the
            // earlier children too.
            for(int i = 0; i < count; i++)
            {
                ExtendedItemData extendeditemdata = new ExtendedItemData();
                loaded &= extendeditemdata.load(bufferedreader);
                children.add(extendeditemdata);
            }

            return loaded;
        } else
        {
            return false;
        }
    }

    public final ArrayList<ExtendedItemData> children;
    ExtendedItemData lastChild;
}
