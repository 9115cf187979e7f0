/*
 * An entity-use wand that does nothing of its own when field_9236 is true. Otherwise it calls
 * method_6012 on the clicked entity, gives ReviveMain.LIVELY_AFTERMATH_EFFECT to a class_1657 that
 * reports method_29504, and sets method_6033 to method_6063 when method_5805 is true. It then
 * applies a cooldown of 1.
 */
package com.selvavia.elysium.item.utility;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.revive.ReviveMain;

import org.jetbrains.annotations.Nullable;

public class HealingWandItem extends ElysiumItem {
    public HealingWandItem() {
        super(
                ElysiumItem.defaultSettings()
                           .method_7894(class_1814.field_8904)
                           .method_7889(1)
        );
    }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        if ( user.method_37908().field_9236 )
            return super.method_7847(stack, user, entity, hand);
        // This call comes before the effect is added. With the order swapped, the effect removal
        // the tooltip promises would also strip the newly added instance.
        entity.method_6012();
        if ( entity.method_29504() && entity instanceof class_1657 ) {
            entity.method_6092(new class_1293(ReviveMain.LIVELY_AFTERMATH_EFFECT));
        }
        // This check is independent of the one above, so a dead player gets the effect and is only
        // given the method_6063 value if method_5805 is then true.
        if ( entity.method_5805() ) {
            entity.method_6033(entity.method_6063());
        }
        // The cooldown is applied even when neither branch above ran.
        user.method_7357().method_7906(stack.method_7909(), 1);
        return super.method_7847(stack, user, entity, hand);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        tooltip.add(class_2561.method_30163("§5Right-click to heal, revive and remove effects from an entity"));
        tooltip.add(class_2561.method_30163("§7Admin item"));
    }
}
