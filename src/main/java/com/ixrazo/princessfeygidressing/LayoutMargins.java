package com.ixrazo.princessfeygidressing;

/**
 * Static fields, so every instance shares one set of margins.
 */
public final class LayoutMargins
{

    public LayoutMargins()
    {
    }

    public static float bottomMargin;
    public static float leftMargin;
    public static float rightMargin;
    public static float spacing;
    public static float topMargin;
}
