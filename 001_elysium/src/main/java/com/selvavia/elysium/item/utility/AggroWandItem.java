/*
 * A wand that remembers one entity and turns other mobs against it. When field_9236 is false and
 * no target is held, the first class_1308 clicked becomes the target and the user is told its id
 * from EntityAPI.getID. Each later click on a different class_1308 calls method_5980 on that mob
 * with the stored target. The target is dropped by a block use while method_5715 is true, or on
 * any entity use once the stored entity reports method_29504. The target lives in an item field,
 * not in the stack's data, so the tooltip and method_7886 read one value for every stack of this
 * item.
 */
package com.selvavia.elysium.item.utility;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;
import org.branedor.coreutils.entitys.EntityAPI;

public class AggroWandItem extends ElysiumItem {
    private class_1309 target;

    public AggroWandItem() {
        super(
                ElysiumItem.defaultSettings()
                        .method_7894(class_1814.field_8904)
                        .method_7889(1)
        );
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 player = context.method_8036();
        if ( player != null && player.method_5715() ) {
            this.target = null;
            player.method_43496( class_2561.method_30163("Wand cleared") );
        }
        return super.method_7884(context);
    }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        // Clear serverside cached targets
        if ( this.target != null && this.target.method_29504() ) {
            this.target = null;
        }

        if ( !user.field_6002.field_9236 ) {
            // Both branches require class_1308, so a non-mob is never stored as the target.
            // Clicking the stored target itself does nothing.
            if ( entity instanceof class_1308 mob && mob != this.target ) {
                if ( this.target != null ) { // another target exists
                    // remove old target
                    mob.method_5980(null);

                    // make mob attack the new target
                    mob.method_5980(this.target);
                } else {
                    // The user only gets the new-target message here. Later clicks that redirect a
                    // mob send no message.
                    this.target = entity; // this is the new target
                    user.method_43496(class_2561.method_30163(
                            "New target: " + EntityAPI.getID(this.target)
                    ));
                }
            }
        }

        return super.method_7847(stack, user, entity, hand);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        // The current-target line appears only while the field is set. The two usage lines are
        // always added after the parent's lines.
        if ( this.target != null )
            tooltip.add( class_2561.method_30163("§5Current target: " + EntityAPI.getID(this.target)) );
        tooltip.add( class_2561.method_30163("§5Right-click a mob to set it as target") );
        tooltip.add( class_2561.method_30163("§5Right-click another mob to make it attack the target") );
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return this.target != null;
    }
}
