// Stand-in for Souls Weaponry's ItemRegistry: the chaos crown and helmet, registered as soulsweapons:chaos_crown / chaos_helmet.
package net.soulsweaponry.registry;

import net.minecraft.class_1304;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.soulsweaponry.items.armor.ChaosSet;

public class ItemRegistry {
    private static final class_1741 CHAOS = new class_1741() {
    };
    public static final class_1792 CHAOS_CROWN = register("chaos_crown", new ChaosSet(CHAOS, class_1304.field_6169, new class_1792.class_1793()));
    public static final class_1792 CHAOS_HELMET = register("chaos_helmet", new ChaosSet(CHAOS, class_1304.field_6169, new class_1792.class_1793()));

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10226(class_2378.field_11142, "soulsweapons:" + name, item);
    }
}
