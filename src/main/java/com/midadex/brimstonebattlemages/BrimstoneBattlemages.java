/*
 * Common mod entry point. It loads both config files, then registers particles, packet payloads,
 * weapons, optional armor, the item group entry and the custom spell delivery.
 */
package com.midadex.brimstonebattlemages;

import com.midadex.brimstonebattlemages.armors.Armors;
import com.midadex.brimstonebattlemages.network.LightningPackets;
import com.midadex.brimstonebattlemages.particle.ModParticleTypes;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.tiny_config.ConfigManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrimstoneBattlemages implements ModInitializer {
	public static final String MOD_ID = "brimstone-battlemages";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Stored as tweaks under the brimstone-battlemages directory, defaulting to a fresh
	 * TweaksConfig. itemConfig instead uses Default.itemConfig as its defaults.
	 */
	public static ConfigManager<TweaksConfig> tweaksConfig = new ConfigManager<>(
			"tweaks",
			new TweaksConfig())
			.builder()
			.setDirectory(MOD_ID)
			.sanitize(true)
			.build();
	public static ConfigManager<BattlemagesConfig> itemConfig = new ConfigManager<>("equipment_v4", Default.itemConfig)
			.builder()
			.setDirectory(MOD_ID)
			.sanitize(true)
			.build();

	@Override
	public void onInitialize() {
		// Both refreshes come first. Items reads tweaksConfig in its static initializer when first
		// used, and Items.register and Armors.register both take maps from itemConfig.value.
		tweaksConfig.refresh();
		itemConfig.refresh();
		ModParticleTypes.register();
		LightningPackets.registerPayloads();
		Items.register(itemConfig.value.melee_weapons);
		// With doArmors false, no armor sets are registered.
		if (tweaksConfig.value.doArmors) {
			Armors.register(itemConfig.value.armor_sets);
		}
		ItemGroupEvents.modifyEntriesEvent(Items.KEY).register(content -> {
			content.method_45421(Items.spellblade.item());
		});
		BattlemagesSpells.registerDeliveries();

		LOGGER.info("Hello Fabric world!");
	}
}
