package com.ixrazo.princessfeygidressing;

/**
 * Reordering the constants changes their ordinal values.
 */
enum FloralTabType
{
    BgTab,
    VaseTab,
    FlowerTab
}
