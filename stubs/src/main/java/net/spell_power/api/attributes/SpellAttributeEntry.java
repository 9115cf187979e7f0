// Stand-in for Spell Power's SpellAttributeEntry: a spell attribute, its name and its game attribute.
package net.spell_power.api.attributes;

import net.minecraft.class_1320;

public class SpellAttributeEntry {
    public final String name;
    public final class_1320 attribute;

    public SpellAttributeEntry(String name) {
        this.name = name;
        this.attribute = new class_1320("attribute.name.spell_power." + name, 0.0);
    }
}
