package com.ixrazo.princessfeygidressing;

/**
 * Reordering the constants changes their ordinal values.
 */
enum DressTab
{
    BgTab,
    HairTab,
    EyeTab,
    LipsTab,
    MakeUpTab
}
