// Stand-in for Fabric API's ModifyItemAttributeModifiersCallback: every listener edits a stack's modifiers for a slot.
package net.fabricmc.fabric.api.item.v1;

import com.google.common.collect.Multimap;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1799;

public interface ModifyItemAttributeModifiersCallback {
    Event<ModifyItemAttributeModifiersCallback> EVENT = new Event<>(ls -> (stack, slot, attributeModifiers) ->
            ls.forEach(l -> l.modifyAttributeModifiers(stack, slot, attributeModifiers)));

    void modifyAttributeModifiers(class_1799 stack, class_1304 slot, Multimap<class_1320, class_1322> attributeModifiers);
}
