/*
 * Single-method listener that takes one clicked item and returns a boolean.
 */
package com.ixrazo.princessfeygidressing;

public interface CallbackListener
{

    public abstract boolean onMenuItemClicked(org.andengine.c.d.b.a.a a1);
}
