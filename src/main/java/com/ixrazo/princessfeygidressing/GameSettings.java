package com.ixrazo.princessfeygidressing;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The loaded config in four sections, each a count line followed by that many records: items,
 * offset items (hair variant i's offset and priority), slot items (the draggable accessories) and
 * levels (vase i with its flowers). The records read and write themselves.
 */
public final class GameSettings {

	static Difficulty difficulty;

	private static ConfigFile config;
	private static final ArrayList<ItemData> items = new ArrayList<ItemData>();
	private static final ArrayList<ItemData> offsetItems = new ArrayList<ItemData>();
	private static final ArrayList<ItemData> slotItems = new ArrayList<ItemData>();
	private static final ArrayList<ItemData> levels = new ArrayList<ItemData>();

	// Reads the copy saved in the app's files if there is one, else the asset default.
	static void load(final Context context, final ConfigFile cnf, final AssetManager assets) {
		config = cnf;
		items.clear();
		offsetItems.clear();
		slotItems.clear();
		levels.clear();
		final File saved = new File(context.getFilesDir(), cnf.assetName);
		try {
			final BufferedReader reader = new BufferedReader(new InputStreamReader(saved.exists() ? new FileInputStream(saved) : assets.open(cnf.assetName)));
			readSection(reader, items, false);
			readSection(reader, offsetItems, false);
			readSection(reader, slotItems, false);
			readSection(reader, levels, true);
			reader.close();
		} catch (final IOException e) {
			org.andengine.e.d.a.a(e);
		}
	}

	// Writes the loaded config, all four sections, to the app's files.
	static void saveItems(final Context context) {
		try {
			final FileWriter writer = new FileWriter(new File(context.getFilesDir(), config.assetName));
			writeSection(writer, items);
			writeSection(writer, offsetItems);
			writeSection(writer, slotItems);
			writeSection(writer, levels);
			writer.close();
		} catch (final IOException e) {
			org.andengine.e.d.a.a(e);
		}
	}

	private static void readSection(final BufferedReader reader, final ArrayList<ItemData> section, final boolean groups) throws IOException {
		final int count = Integer.parseInt(reader.readLine().trim());
		for (int i = 0; i < count; i++) {
			final ItemData item = groups ? new ItemGroup() : new ItemData();
			item.load(reader);
			section.add(item);
		}
	}

	private static void writeSection(final FileWriter writer, final ArrayList<ItemData> section) throws IOException {
		writer.write(section.size() + "\n");
		for (int i = 0; i < section.size(); i++) {
			section.get(i).save(writer);
		}
	}

	static ItemData getItem(final int id) {
		return items.get(id);
	}

	static ItemData getOffsetItem(final int i) {
		return offsetItems.get(i);
	}

	// Null past the last slot.
	static ItemData getSlotItem(final int i) {
		return i < slotItems.size() ? slotItems.get(i) : null;
	}

	static ItemGroup getLevel(final int i) {
		return (ItemGroup) levels.get(i);
	}
}
