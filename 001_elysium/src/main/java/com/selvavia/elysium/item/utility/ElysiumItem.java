/*
 * A base item class whose two constructors hand settings to class_1792. defaultSettings starts
 * those settings with ItemRegistry.ELYSIUM_GROUP.
 */
package com.selvavia.elysium.item.utility;

import com.selvavia.elysium.registry.ItemRegistry;

import net.minecraft.class_1792;

public class ElysiumItem extends class_1792 {
    public ElysiumItem( class_1792.class_1793 settings ) {
        super(settings);
    }
    public ElysiumItem() {
        super( defaultSettings() );
    }

    public static class_1792.class_1793 defaultSettings() {
        // A new object is made on each call, so a caller can chain its own settings without
        // affecting other items.
        return new class_1792.class_1793().method_7892(ItemRegistry.ELYSIUM_GROUP);
    }
}
