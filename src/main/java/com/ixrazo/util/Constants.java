/*
 * Declares no members; being final, it cannot be extended.
 */
package com.ixrazo.util;

public final class Constants {
}
