/*
 * Holds one static int, stemIndex, which every caller in the process shares.
 */
package com.ixrazo.princessfeygidressing;

public final class GameState
{

    public GameState()
    {
    }

    public static int stemIndex;
}
