/*
 * Callback that receives a chosen index, and VerticalSlider calls it once per selection change.
 */
package com.ixrazo.princessfeygidressing;

public interface IndexSelectListener
{

    public abstract boolean onSelect(int i);
}
