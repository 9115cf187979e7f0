// Stand-in for Spell Power's SpellAttributes: a power attribute per school plus haste and critical chance/damage, registered
// under spell_power:<name> (spell_power:fire, spell_power:haste, spell_power:critical_chance, ...).
package net.spell_power.api.attributes;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import net.minecraft.class_2378;
import net.spell_power.api.MagicSchool;

public class SpellAttributes {
    public static final Map<MagicSchool, SpellAttributeEntry> POWER = new EnumMap<>(MagicSchool.class);
    public static final SpellAttributeEntry HASTE = register("haste");
    public static final SpellAttributeEntry CRITICAL_CHANCE = register("critical_chance");
    public static final SpellAttributeEntry CRITICAL_DAMAGE = register("critical_damage");

    static {
        for (MagicSchool school : MagicSchool.values()) {
            POWER.put(school, register(school.name().toLowerCase(Locale.ROOT)));
        }
    }

    private static SpellAttributeEntry register(String name) {
        SpellAttributeEntry entry = new SpellAttributeEntry(name);
        class_2378.method_10226(class_2378.field_23781, "spell_power:" + name, entry.attribute);
        return entry;
    }
}
