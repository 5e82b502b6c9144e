/*
 * Three difficulty levels, easy to hard; GameSettings keeps the chosen one.
 */
package com.ixrazo.princessfeygidressing;

public enum Difficulty {
	EasyMode, MediumMode, HardMode
}
