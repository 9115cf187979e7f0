/*
 * Lets each cow give milk only once. On the server, a bucket used on an adult cow is filled and a
 * per-cow milk flag is set, and later buckets only get a chat message. The flag is saved and
 * loaded with the entity's NBT under the key milk. Other items, baby cows and client-side calls go
 * to the parent handler.
 */
package com.selvavia.elysium.mixin.entitys.animals;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_5328;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1430.class)
public abstract class CowEntityMixin extends class_1429 {
    /**
     * This class only ever sets the flag to true; loading can restore either value.
     */
    @Unique
    public boolean milk = false;
    protected CowEntityMixin(class_1299<? extends class_1429> entityType, class_1937 world) {
        super(entityType, world);
    }
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("milk", milk);
    }
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A tag without the milk key reads as false, so such a cow can still be milked once.
        this.milk = nbt.method_10577("milk");
    }
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Milking is handled only when method_8608 is false; otherwise the call goes straight to
        // the parent handler at the end.
        if (!this.field_6002.method_8608()) {
            class_1799 itemStack = player.method_5998(hand);
            if (itemStack.method_31574(class_1802.field_8550) && !this.method_6109()) {
                // The already-milked branch has no return, so after the message it still falls
                // through to the parent handler.
                if (milk) {
                    player.method_43496(class_2561.method_43470("Questa mucca non ha pi\u00f9 latte"));
                } else {
                    player.method_5783(class_3417.field_14691, 1.0F, 1.0F);
                    // method_30012 trades the held bucket for a new milk-bucket stack, and the
                    // returned stack is put back in the same hand.
                    class_1799 itemStack2 = class_5328.method_30012(itemStack, player, class_1802.field_8103.method_7854());
                    player.method_6122(hand, itemStack2);
                    this.milk = true;
                    // Returning here stops the parent handler from also acting on the same bucket
                    // click.
                    return class_1269.method_29236(this.field_6002.field_9236);
                }
            }
        }
        return super.method_5992(player, hand);
    }
}
