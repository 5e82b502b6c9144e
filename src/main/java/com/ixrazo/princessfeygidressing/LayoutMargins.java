package com.ixrazo.princessfeygidressing;

/**
 * Static fields, so every instance shares one vase shape.
 */
public final class LayoutMargins
{

    public LayoutMargins()
    {
    }

    public static float baseWidth;
    public static float leftWallHeight;
    public static float rightWallHeight;
    public static float leftWallAngle;
    public static float rightWallAngle;
}
