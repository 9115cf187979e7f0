/*
 * An item built on class_1829 whose entity use acts only when field_9236 is false. A class_1657
 * target takes 10,000 through method_5643, using the source from
 * class_1282.field_5849.method_5508(). Any other entity gets method_31472 with no damage at all.
 * The tooltip adds a usage line and an admin line after the parent's lines.
 */
package com.selvavia.elysium.item.utility;

import com.selvavia.elysium.registry.ItemRegistry;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class KillWandItem extends class_1829 {
    public KillWandItem() {
        super(
                class_1834.field_22033,
                10000,
                10f,
                ElysiumItem.defaultSettings()
                           .method_7892(ItemRegistry.ELYSIUM_GROUP)
                           .method_7895(-10000)
                           .method_7894(class_1814.field_8904)
        );
    }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        if ( !user.field_6002.field_9236 ) {
            // Players go through method_5643, so the outcome for them is decided by that call
            // rather than by direct removal. Only non-player entities reach method_31472.
            if ( entity instanceof class_1657 player )
                player.method_5643( class_1282.field_5849.method_5508(), 10_000.0f);
            else
                entity.method_31472();
        }
        return super.method_7847(stack, user, entity, hand);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        tooltip.add(class_2561.method_30163("§5Right-click remove an entity"));
        tooltip.add(class_2561.method_30163("§7Admin item"));
    }
}
