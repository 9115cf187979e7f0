/*
 * Lets each goat be milked once, using a saved milk flag like the cow mixin, and stops goats from
 * dropping horns. On the server, a non-bucket item or a baby goat goes to the parent handler. When
 * that result is accepted and method_6481 holds for the stack, a sound is also played. A bucket on
 * an adult goat fills once and afterwards only sends a chat message.
 */
package com.selvavia.elysium.mixin.entitys.animals;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5328;
import net.minecraft.class_6053;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_6053.class)
public abstract class GoatEntityMixin extends class_1429 {
    @Unique
    public boolean milk = false;

    /**
     * Shadowed so the milking branch can play the sound the target class supplies.
     */
    @Shadow
    protected abstract class_3414 method_35180();

    protected GoatEntityMixin(class_1299<? extends class_1429> entityType, class_1937 world) {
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
        this.milk = nbt.method_10577("milk");
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        if (!this.field_6002.method_8608()) {
            class_1799 itemStack = player.method_5998(hand);
            // This is the inverse of the milking test, so only an adult goat with a bucket reaches
            // the else branch.
            if (!itemStack.method_31574(class_1802.field_8550) || this.method_6109()) {
                class_1269 actionResult = super.method_5992(player, hand);
                if (actionResult.method_23665() && this.method_6481(itemStack)) {
                    // Pitch is a random float from 0.8 to 1.2, for example 1.05, taken from the
                    // world's random source. The null player argument means no player is excluded
                    // from hearing it.
                    this.field_6002.method_43129(null, this, this.method_18869(itemStack), class_3419.field_15254, 1.0F, class_3532.method_32750(this.field_6002.field_9229, 0.8F, 1.2F));
                }

                return actionResult;
            } else {
                // As with cows, the message branch has no return and falls through to the parent
                // call at the end.
                if (milk) {
                    player.method_43496(class_2561.method_43470("Questa capra non ha pi\u00f9 latte"));
                } else {
                    player.method_5783(this.method_35180(), 1.0F, 1.0F);
                    class_1799 itemStack2 = class_5328.method_30012(itemStack, player, class_1802.field_8103.method_7854());
                    player.method_6122(hand, itemStack2);
                    this.milk = true;
                    return class_1269.method_29236(this.field_6002.field_9236);
                }
            }
        }
        // Client-side calls arrive here directly.
        return super.method_5992(player, hand);
    }


    /**
     * Setting false and cancelling at HEAD means the dropHorn body never runs, so no horn is
     * dropped and callers see a failed drop.
     */
    @Inject(method = "dropHorn", at = @At("HEAD"), cancellable = true)
    public void noDrop(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(false);
        cir.cancel();
    }
}
