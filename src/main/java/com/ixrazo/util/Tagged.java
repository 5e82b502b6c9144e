/*
 * Marker interface without methods; implementing it adds no behavior.
 */
package com.ixrazo.util;

public interface Tagged {
}
