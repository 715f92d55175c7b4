/*
 * Defines the three battlemage armor sets: ashen, netherite and elite. For each set, material()
 * builds and hands off a material, and create() wraps it in an entry that is appended to the
 * shared entries list before the field keeps only its armor set. Java runs static initializers in
 * declaration order, so entries and the three materials must stay above the set fields that read
 * them. register() later passes the configuration map and the collected entries to Armor.register
 * along with Items.KEY.
 */
package com.midadex.brimstonebattlemages.armors;

import com.midadex.brimstonebattlemages.Items;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.spell_engine.rpg_series.config.ArmorSetConfig;
import net.spell_engine.rpg_series.config.AttributeModifier;
import net.spell_engine.rpg_series.item.Armor;
import net.spell_engine.rpg_series.item.Equipment;
import net.spell_power.api.SpellSchools;

public class Armors {

    /**
     * Builds a material from four per-slot protection values (helm, chest, legs, foot) plus an
     * enchantability value, an equip sound and a lazily supplied repair ingredient. Toughness and
     * knockback resistance are fixed at 0. One layer id is used, with the same name as the
     * material. The result comes from class_2378.method_47985 and is the reference the set
     * definitions below consume.
     */
    public static class_6880<class_1741> material(String name, int helm, int chest, int legs, int foot, int ench, class_6880<class_3414> equipSound, Supplier<class_1856> repairIngredient) {
        // The map keys pair each protection value with its slot constant, so the argument order
        // helm, chest, legs, foot decides which slot gets which number.
        var mat = new class_1741(

                Map.of(
                        class_1738.class_8051.field_41934, helm,
                        class_1738.class_8051.field_41935, chest,
                        class_1738.class_8051.field_41936, legs,
                        class_1738.class_8051.field_41937, foot
                ), // protection values
                ench, // enchantability
                equipSound,
                repairIngredient,
                List.of(new class_1741.class_9196(class_2960.method_60655("brimstone-battlemages", name))), // layers
                0, // toughness
                0 // knockback resistance
        );
        // The same brimstone-battlemages identifier built for the layer is the key here, so a
        // material's layer id and its key always share the name.
        return class_2378.method_47985(class_7923.field_48976, class_2960.method_60655("brimstone-battlemages", name), mat);
    }

    /**
     * Every create() call appends here, so the list ends up with exactly the three sets in
     * declaration order: ashen, netherite, elite. It must be declared before the set fields, or
     * create() would run against a list that is still null.
     */
    public final static ArrayList<Armor.Entry> entries = new ArrayList<>();
    /**
     * Passes the tier into Equipment.LootProperties.of. It returns the entry as well as recording
     * it, so callers can chain .armorSet(). The set fields below keep only that set, and the list
     * alone keeps the entry.
     */
    private static Armor.Entry create(class_6880<class_1741> material, class_2960 identifier, int durability, Armor.Set.ItemFactory factory,
                                      ArmorSetConfig defaults, int tier) {
        var entry = Armor.Entry.create(material, identifier, durability, factory,
                defaults, Equipment.LootProperties.of(tier));
        entries.add(entry);
        return entry;
    }
    /**
     * Protection 2/5/3/2 and enchantability 20. This is the only material whose repair ingredient
     * accepts three different items. The other two materials each accept a single item.
     */
    public static class_6880<class_1741> ashen_material = material("ashen_battlemage",2, 5, 3, 2, 20, class_3417.field_15191, () -> class_1856.method_8091(class_1802.field_8620, class_1802.field_8745, class_1802.field_23983));

    /**
     * Netherite and elite share protection 3/6/4/2, enchantability 20, sound and repair item. Only
     * their names, and the durability and tier given to create(), differ.
     */
    public static class_6880<class_1741> netherite_material = material("netherite_battlemage",3, 6, 4, 2, 20, class_3417.field_15191, () -> class_1856.method_8091(class_1802.field_22020));

    public static class_6880<class_1741> elite_material = material("elite_battlemage",3, 6, 4, 2, 20, class_3417.field_15191, () -> class_1856.method_8091(class_1802.field_22020));


    /**
     * Durability 20 and tier 2. The four Piece values 2, 5, 3, 2 repeat the material's helm,
     * chest, legs, foot protection, so changing one side without the other leaves them out of
     * step. Every piece gets a flat +1.0 to the arcane, frost and fire schools and a 0.10 multiply
     * on the generic school.
     */
    public final static Armor.Set ashen_battlemage = create(ashen_material, class_2960.method_60655("brimstone-battlemages", "ashen_battlemage"), 20, BattlemageArmor::new,
            ArmorSetConfig.with(
                    new ArmorSetConfig.Piece(2).addAll(List.of (
                                    AttributeModifier.bonus(SpellSchools.ARCANE.id,1.0f),
                                    AttributeModifier.bonus(SpellSchools.FROST.id,1.0f),
                                    AttributeModifier.bonus(SpellSchools.FIRE.id,1.0f),
                                    AttributeModifier.multiply(SpellSchools.GENERIC.id,.10f)
                                    )
                    ),
                    new ArmorSetConfig.Piece(5).addAll(List.of (
                                    AttributeModifier.bonus(SpellSchools.ARCANE.id,1.0f),
                                    AttributeModifier.bonus(SpellSchools.FROST.id,1.0f),
                                    AttributeModifier.bonus(SpellSchools.FIRE.id,1.0f),
                                    AttributeModifier.multiply(SpellSchools.GENERIC.id,.10f)
                            )
                    ),
                    new ArmorSetConfig.Piece(3).addAll(List.of (
                                    AttributeModifier.bonus(SpellSchools.ARCANE.id,1.0f),
                                    AttributeModifier.bonus(SpellSchools.FROST.id,1.0f),
                                    AttributeModifier.bonus(SpellSchools.FIRE.id,1.0f),
                                    AttributeModifier.multiply(SpellSchools.GENERIC.id,.10f)
                            )
                    ),
                    new ArmorSetConfig.Piece(2).addAll(List.of (
                                    AttributeModifier.bonus(SpellSchools.ARCANE.id,1.0f),
                                    AttributeModifier.bonus(SpellSchools.FROST.id,1.0f),
                                    AttributeModifier.bonus(SpellSchools.FIRE.id,1.0f),
                                    AttributeModifier.multiply(SpellSchools.GENERIC.id,.10f)
                            )
                    )
                    ), 2

    ).armorSet();
    /**
     * Durability 25 and tier 3. The Piece values 3, 6, 4, 2 mirror the netherite material. The
     * generic multiplier rises to 0.15 on every piece.
     */
    public final static Armor.Set netherite = create(netherite_material,class_2960.method_60655("brimstone-battlemages", "netherite_battlemage"), 25,BattlemageArmor::new,
            ArmorSetConfig.with(
                    new ArmorSetConfig.Piece(3).addAll(List.of (
                                    AttributeModifier.bonus(SpellSchools.ARCANE.id,1.0f),
                                    AttributeModifier.bonus(SpellSchools.FROST.id,1.0f),
                                    AttributeModifier.bonus(SpellSchools.FIRE.id,1.0f),
                                    AttributeModifier.multiply(SpellSchools.GENERIC.id,.15f)
                            )
                    ),
                    new ArmorSetConfig.Piece(6).addAll(List.of (
                                    AttributeModifier.bonus(SpellSchools.ARCANE.id,1.0f),
                                    AttributeModifier.bonus(SpellSchools.FROST.id,1.0f),
                                    AttributeModifier.bonus(SpellSchools.FIRE.id,1.0f),
                                    AttributeModifier.multiply(SpellSchools.GENERIC.id,.15f)
                            )
                    ),
                    new ArmorSetConfig.Piece(4).addAll(List.of (
                                    AttributeModifier.bonus(SpellSchools.ARCANE.id,1.0f),
                                    AttributeModifier.bonus(SpellSchools.FROST.id,1.0f),
                                    AttributeModifier.bonus(SpellSchools.FIRE.id,1.0f),
                                    AttributeModifier.multiply(SpellSchools.GENERIC.id,.15f)
                            )
                    ),
                    new ArmorSetConfig.Piece(2).addAll(List.of (
                                    AttributeModifier.bonus(SpellSchools.ARCANE.id,1.0f),
                                    AttributeModifier.bonus(SpellSchools.FROST.id,1.0f),
                                    AttributeModifier.bonus(SpellSchools.FIRE.id,1.0f),
                                    AttributeModifier.multiply(SpellSchools.GENERIC.id,.15f)
                            )
                    )
            ), 3

    ).armorSet();
    /**
     * Durability 30 and tier 4. The pieces again mirror 3/6/4/2, and the generic multiplier is 0.2
     * on every piece. 1.f is the same value as 1.0f.
     */
    public final static Armor.Set elite = create(elite_material,class_2960.method_60655("brimstone-battlemages", "elite_battlemage"), 30, BattlemageArmor::new,
            ArmorSetConfig.with(
                    new ArmorSetConfig.Piece(3).addAll(List.of (
                                    AttributeModifier.bonus(SpellSchools.ARCANE.id,1.0f),
                                    AttributeModifier.bonus(SpellSchools.FROST.id,1.f),
                                    AttributeModifier.bonus(SpellSchools.FIRE.id,1.f),
                                    AttributeModifier.multiply(SpellSchools.GENERIC.id,.2f)
                                    )
                    ),
                    new ArmorSetConfig.Piece(6).addAll(List.of (
                                    AttributeModifier.bonus(SpellSchools.ARCANE.id,1.f),
                                AttributeModifier.bonus(SpellSchools.FROST.id,1.f),
                                AttributeModifier.bonus(SpellSchools.FIRE.id,1.f),
                            AttributeModifier.multiply(SpellSchools.GENERIC.id,.2f)
                                    )
                    ),
                    new ArmorSetConfig.Piece(4).addAll(List.of (
                                    AttributeModifier.bonus(SpellSchools.ARCANE.id,1.f),
                                    AttributeModifier.bonus(SpellSchools.FROST.id,1.f),
                                    AttributeModifier.bonus(SpellSchools.FIRE.id,1.f),
                                    AttributeModifier.multiply(SpellSchools.GENERIC.id,.2f)
                                    )
                    ),
                    new ArmorSetConfig.Piece(2).addAll(List.of (
                                    AttributeModifier.bonus(SpellSchools.ARCANE.id,1.f),
                                    AttributeModifier.bonus(SpellSchools.FROST.id,1.f),
                                    AttributeModifier.bonus(SpellSchools.FIRE.id,1.f),
                                    AttributeModifier.multiply(SpellSchools.GENERIC.id,.2f)
                                    )
                    )
            ), 4

    ).armorSet();
    /**
     * Calling this static method forces class initialization first, so by then the list already
     * holds every set defined above.
     */
    public static void register(Map<String, ArmorSetConfig> configs) {
        Armor.register(configs, entries, Items.KEY);
    }
}
