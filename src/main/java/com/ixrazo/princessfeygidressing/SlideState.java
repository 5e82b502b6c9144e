/*
 * VerticalSlider's touch states: STARTED after a press on the background and SLIDING once the
 * finger passes the threshold.
 */
package com.ixrazo.princessfeygidressing;

enum SlideState
{
    IDLE,
    STARTED,
    SLIDING
}
