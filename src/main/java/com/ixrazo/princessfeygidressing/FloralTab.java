/*
 * Three tab values, with ordinals BgTab 0, VaseTab 1 and FlowerTab 2.
 */
package com.ixrazo.princessfeygidressing;

enum FloralTab
{
    BgTab,
    VaseTab,
    FlowerTab
}
