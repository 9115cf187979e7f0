// Stand-in for Spell Engine's StaffItem: an item of a tool material whose main-hand attribute modifiers are set after it is built.
package net.spell_engine.api.item.weapon;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1832;

public class StaffItem extends class_1792 {
    private final class_1832 material;
    private Multimap<class_1320, class_1322> attributes = ImmutableMultimap.of();

    public StaffItem(class_1832 material, class_1792.class_1793 settings) {
        super(settings);
        this.material = material;
    }

    public class_1832 getMaterial() {
        return material;
    }

    public void setAttributes(Multimap<class_1320, class_1322> attributes) {
        this.attributes = attributes;
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? attributes : super.method_7844(slot);
    }
}
