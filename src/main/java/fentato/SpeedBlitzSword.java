/*
 * Mod entry point that registers the sword item under MOD_ID with path "fentato" and adds it to a
 * creative tab. The registered instance is kept in SpeedBlitzSword_ITEM, which ChainKillManager
 * and the attack mixin compare against the held item. Until onInitialize has run, that field is
 * null.
 */
package fentato;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fentato.item.SpeedBlitzSwordItem;

public class SpeedBlitzSword implements ModInitializer {
	public static final String MOD_ID = "speed-blitz-sword-laawbl3l";

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Written once during onInitialize; the held-item checks elsewhere depend on it being set.
	 */
	public static class_1792 SpeedBlitzSword_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Speed Blitz Sword Mod!");

		class_2960 itemId = class_2960.method_60655(MOD_ID, "fentato");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		SpeedBlitzSword_ITEM = registerItem(
				itemKey,
				settings -> new SpeedBlitzSwordItem(settings),
				new class_1792.class_1793().method_63686(itemKey).method_7889(1)
		);

		// Add to Combat tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
				.register(content -> content.method_45421(SpeedBlitzSword_ITEM));
	}

	/**
	 * Applies the registry key to the settings, builds the item through the factory, registers it
	 * in the item registry under that key, and returns the registered instance.
	 */
	private static <T extends class_1792> T registerItem(
			class_5321<class_1792> key,
			Function<class_1792.class_1793, T> factory,
			class_1792.class_1793 settings
	) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
