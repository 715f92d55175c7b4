/*
 * Defines the mod's spell weapons in a static initializer and registers them, together with a
 * creative item group, when register is called. Each builder helper goes through entry, which adds
 * the weapon to entries only when its required mod is installed. register then hands that list and
 * the configured weapon values to Weapon.register under KEY. The static block runs on first use of
 * Items; in onInitialize, the first call into Items comes after tweaksConfig.refresh(), so the
 * ignore flag it reads comes from the loaded file.
 */
package com.midadex.brimstonebattlemages;

import com.midadex.brimstonebattlemages.items.Sceptre;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1834;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.spell_engine.api.item.weapon.SpellSwordItem;
import net.spell_engine.api.spell.container.SpellContainers;
import net.spell_engine.rpg_series.config.AttributeModifier;
import net.spell_engine.rpg_series.config.WeaponConfig;
import net.spell_engine.rpg_series.item.Equipment;
import net.spell_engine.rpg_series.item.Weapon;
import net.spell_power.api.SpellSchools;

public class Items {


    /**
     * Registers item in class_7923.field_41178 under brimstone-battlemages:name and returns
     * whatever method_10230 returns.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(BrimstoneBattlemages.MOD_ID, name), item);
    }



    /**
     * Registry key for the item group, brimstone-battlemages:generic. BrimstoneBattlemages also
     * adds the spellblade to this group through it.
     */
    public static class_5321<class_1761> KEY = class_5321.method_29179(class_7923.field_44687.method_30517(), class_2960.method_60655(BrimstoneBattlemages.MOD_ID, "generic"));
    public static class_1761 BATTLEMAGES;

    /**
     * Registers a listener on KEY's entry event that adds item. The item is captured now and added
     * whenever the event fires.
     */
    private static void addItemToGroup(class_1792 item) {
        ItemGroupEvents.modifyEntriesEvent(KEY).register(content -> {
            content.method_45421(item);
        });
    }

    public static void registerWeapons(Map<String,WeaponConfig> config) {
        Weapon.register(config, entries, KEY);
    }

    /**
     * The entry is returned even when its required mod is missing, so callers still get a
     * Weapon.Entry. It is only kept out of entries, and so it is not passed to Weapon.register.
     */
    private static Weapon.Entry entry(String requiredMod, String name, Weapon.CustomMaterial material, Weapon.Factory item, WeaponConfig config, Equipment.WeaponType type) {
        var entry = new Weapon.Entry(BrimstoneBattlemages.MOD_ID, name, material, item, config, type);
        if (entry.isRequiredModInstalled()) {
            entries.add(entry);
        }
        return entry;
    }

    private static Weapon.Entry sceptre(String requiredMod, String name, Weapon.CustomMaterial material, float damage) {
        return entry(requiredMod, name, material, SpellSwordItem::new, new WeaponConfig(damage, -3), Equipment.WeaponType.SPELL_BLADE);
    }

    private static Weapon.Entry pike(String name, Weapon.CustomMaterial material, float damage) {
        return pike(null, name, material, damage);
    }

    /**
     * pike builds its item with Sceptre::new, which is the type the client checks before attaching
     * SceptreRenderer; sceptre and sword use SpellSwordItem::new instead. All three set the second
     * WeaponConfig value to -3.
     */
    private static Weapon.Entry pike(String requiredMod, String name, Weapon.CustomMaterial material, float damage) {
        return entry(requiredMod, name, material, Sceptre::new, new WeaponConfig(damage, -3), Equipment.WeaponType.SPELL_BLADE);
    }

    private static Weapon.Entry sword(String requiredMod, String name, Weapon.CustomMaterial material, float damage) {
        return entry(requiredMod, name, material, SpellSwordItem::new, new WeaponConfig(damage, -3), Equipment.WeaponType.SPELL_BLADE);
    }

    private static Weapon.Entry blade(String name, Weapon.CustomMaterial material, float damage) {
        return blade(null, name, material, damage);
    }

    private static Weapon.Entry blade(String requiredMod, String name, Weapon.CustomMaterial material, float damage) {
        // Blades differ from the other helpers only in the second WeaponConfig value, -2.6 instead
        // of -3.
        return entry(requiredMod, name, material, SpellSwordItem::new, new WeaponConfig(damage, -2.6f), Equipment.WeaponType.SPELL_BLADE);
    }

    /**
     * Filled during static initialization, then read by register, registerWeapons and the client
     * renderer setup.
     */
    public final static ArrayList<Weapon.Entry> entries = new ArrayList<>();

    public static final Weapon.Entry quartz_sceptre;
    public static final Weapon.Entry netherite_sceptre;

    /**
     * Not final because the static block assigns it only when its condition holds; otherwise it
     * stays null.
     */
    public static Weapon.Entry ruby_sceptre;

    public static Weapon.Entry spellblade;
    public static Weapon.Entry diamond_spellblade;
    public static Weapon.Entry netherite_spellblade;



    public static void register(Map<String,WeaponConfig> config) {
        // The icon lambda is not run here, so quartz_sceptre.item() is only read when the group
        // asks for its icon.
        BATTLEMAGES = FabricItemGroup.builder()
                .method_47320(() -> new class_1799(quartz_sceptre.item())).
                method_47321(class_2561.method_43471("itemGroup.brimstone-battlemages.general"))
                .method_47324();


        // The group is registered under KEY before the weapons are registered against that key.
        class_2378.method_39197(class_7923.field_44687, KEY, BATTLEMAGES);

        Weapon.register(config, entries, KEY);
    }


    static {
        // Example: with ignore_items_required_mods true and betternether absent, the branch runs
        // and ingredient gets requirement true, so the ruby sceptre's material uses the
        // class_1802.field_22020 fallback directly. With betternether loaded, requirement is false
        // and betternether:nether_ruby is looked up instead.
        if (BrimstoneBattlemages.tweaksConfig.value.ignore_items_required_mods||FabricLoader.getInstance().isModLoaded("betternether")) {
            var ruby = ingredient("betternether:nether_ruby", !FabricLoader.getInstance().isModLoaded("betternether"), class_1802.field_22020);
            ruby_sceptre = pike("netherite_ruby_sceptre", Weapon.CustomMaterial.matching(class_1834.field_22033, ruby), 9.5F).attribute(AttributeModifier.multiply(SpellSchools.GENERIC.id, 0.4F)).loot(Equipment.LootProperties.of(4)).spellContainer(SpellContainers.forMagicWeapon()).withSpellChoices("wizards:weapon/wizard_staff");

        }
        // The three sceptres step up together: GENERIC multiplier 0.2, 0.3 and 0.4, loot value 2,
        // 3 and 4, and damage 6.5, 8 and 9.5. All three offer wizards:weapon/wizard_staff as spell
        // choices.
        quartz_sceptre = pike("quartz_sceptre", Weapon.CustomMaterial.matching(class_1834.field_8930, () -> class_1856.method_8091(class_1802.field_8155)), 6.5F).attribute(AttributeModifier.multiply(SpellSchools.GENERIC.id, 0.2F)).loot(Equipment.LootProperties.of(2)).spellContainer(SpellContainers.forMagicWeapon()).withSpellChoices("wizards:weapon/wizard_staff");

        netherite_sceptre = pike("netherite_quartz_sceptre", Weapon.CustomMaterial.matching(class_1834.field_8930, () -> class_1856.method_8091(class_1802.field_22020)), 8F).attribute(AttributeModifier.multiply(SpellSchools.GENERIC.id, 0.3F)).loot(Equipment.LootProperties.of(3)).spellContainer(SpellContainers.forMagicWeapon()).withSpellChoices("wizards:weapon/wizard_staff");

        // Each spellblade tier gives the same flat bonus to frost, fire, arcane and healing: 2 for
        // spellblade, 3 for diamond and 4 for netherite. Their loot values are 2, 2 and 3.
        spellblade = blade("spellblade", Weapon.CustomMaterial.matching(class_1834.field_8923, () -> class_1856.method_8091(class_1802.field_8155)), 4.5F)
                .attribute(AttributeModifier.bonus(SpellSchools.FROST.id, 2))
                .attribute(AttributeModifier.bonus(SpellSchools.FIRE.id, 2))
                .attribute(AttributeModifier.bonus(SpellSchools.ARCANE.id, 2))
                .attribute(AttributeModifier.bonus(SpellSchools.HEALING.id, 2))
                .loot(Equipment.LootProperties.of(2));
        diamond_spellblade = blade("diamond_spellblade", Weapon.CustomMaterial.matching(class_1834.field_8930, () -> class_1856.method_8091(class_1802.field_8477)), 5.5F)
                .attribute(AttributeModifier.bonus(SpellSchools.FROST.id, 3))
                .attribute(AttributeModifier.bonus(SpellSchools.FIRE.id, 3))
                .attribute(AttributeModifier.bonus(SpellSchools.ARCANE.id, 3))
                .attribute(AttributeModifier.bonus(SpellSchools.HEALING.id, 3)).loot(Equipment.LootProperties.of(2));
        netherite_spellblade = blade("netherite_spellblade", Weapon.CustomMaterial.matching(class_1834.field_22033, () -> class_1856.method_8091(class_1802.field_22020)), 6.5F)
                .attribute(AttributeModifier.bonus(SpellSchools.FROST.id, 4))
                .attribute(AttributeModifier.bonus(SpellSchools.FIRE.id, 4))
                .attribute(AttributeModifier.bonus(SpellSchools.ARCANE.id, 4))
                .attribute(AttributeModifier.bonus(SpellSchools.HEALING.id, 4)).loot(Equipment.LootProperties.of(3));
    }

    // Uses the fallback item directly when required, otherwise looks up the id and falls back if it is missing
    private static Supplier<class_1856> ingredient(String idString, boolean requirement, class_1792 fallback) {
        var id = class_2960.method_60654(idString);
        // The registry lookup sits inside the supplier, so it runs each time the supplier is
        // called rather than during static initialization.
        return requirement ? () -> class_1856.method_8091(fallback) : () -> {
            var item = class_7923.field_41178.method_10223(id);
            if (item == null) {
                item = fallback;
            }
            return class_1856.method_8091(item);
        };
    }


}
