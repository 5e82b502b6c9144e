// Stand-in for the engine (org.andengine): no rendering; it does the engine work the game rests on.
package org.andengine.input.sensor.a;

/** Accelerometer listener (no sensor events here). */
public interface h {
}
