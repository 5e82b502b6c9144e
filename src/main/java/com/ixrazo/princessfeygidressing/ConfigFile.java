package com.ixrazo.princessfeygidressing;

/**
 * Each config names its asset; the copy saved in the app's files has the same name.
 */
public enum ConfigFile {
	DressCnf("dress.cnf"), FrolarCnf("frolar.cnf");

	final String assetName;

	ConfigFile(final String assetName) {
		this.assetName = assetName;
	}
}
