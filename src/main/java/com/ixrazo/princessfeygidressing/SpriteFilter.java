package com.ixrazo.princessfeygidressing;

public interface SpriteFilter
{

    /**
     * Implementations receive one engine event and return a boolean.
     */
    public abstract boolean onAccelerometerChanged(org.andengine.c.d.b.a.a a1);
}
