// Stand-in for Trinkets' TrinketComponent: an entity's worn stacks by slot; equip/unequip/tick run the TrinketItem hooks.
package dev.emi.trinkets.api;

import dev.onyxstudios.cca.api.v3.component.Component;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3545;

/**
 * Maps slots to worn stacks; equip fails on a taken slot, unequip on an empty one, either on a
 * TrinketItem veto; tick walks a copy so hooks may equip or unequip. Saves no NBT.
 */
public class TrinketComponent implements Component {
    private final class_1309 entity;
    private final Map<SlotReference, class_1799> stacks = new LinkedHashMap<>();

    public TrinketComponent(class_1309 entity) {
        this.entity = entity;
    }

    public void forEach(BiConsumer<SlotReference, class_1799> consumer) {
        new LinkedHashMap<>(stacks).forEach(consumer);
    }

    public List<class_3545<SlotReference, class_1799>> getEquipped(class_1792 item) {
        List<class_3545<SlotReference, class_1799>> found = new ArrayList<>();
        stacks.forEach((slot, stack) -> {
            if (stack.method_7909() == item) found.add(new class_3545<>(slot, stack));
        });
        return found;
    }

    /** Puts stack in slot if its item accepts it there; false if refused or the slot is taken. */
    public boolean equip(SlotReference slot, class_1799 stack) {
        if (stacks.containsKey(slot) || stack.method_7909() instanceof TrinketItem t && !t.canEquip(stack, slot, entity)) return false;
        stacks.put(slot, stack);
        if (stack.method_7909() instanceof TrinketItem t) t.onEquip(stack, slot, entity);
        return true;
    }

    public class_1799 unequip(SlotReference slot) {
        class_1799 stack = stacks.get(slot);
        if (stack == null || stack.method_7909() instanceof TrinketItem t && !t.canUnequip(stack, slot, entity)) return class_1799.field_8037;
        stacks.remove(slot);
        if (stack.method_7909() instanceof TrinketItem t) t.onUnequip(stack, slot, entity);
        return stack;
    }

    public void tick() {
        forEach((slot, stack) -> {
            if (stack.method_7909() instanceof TrinketItem t) t.tick(stack, slot, entity);
        });
    }

    // Not saved here: no job reads it back.
    @Override
    public void readFromNbt(class_2487 tag) {
    }

    @Override
    public void writeToNbt(class_2487 tag) {
    }
}
