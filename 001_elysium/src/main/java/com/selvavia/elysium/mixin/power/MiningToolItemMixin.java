/*
 * Scales a mining tool's speed per stack: in getMiningSpeedMultiplier, the first read of the
 * miningSpeed field is replaced by that speed times the float stored under
 * Elysium$MiningSpeedMultiplier in the stack's NBT.
 */
package com.selvavia.elysium.mixin.power;

import net.minecraft.class_1766;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2680;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1766.class)
public class MiningToolItemMixin {

    /**
     * The item's base speed, shared by every stack of this item.
     */
    @Shadow @Final protected float field_7940;

    @Redirect(
            method = "getMiningSpeedMultiplier",
            at = @At(value = "FIELD", target = "Lnet/minecraft/item/MiningToolItem;miningSpeed:F", opcode = Opcodes.GETFIELD, ordinal = 0)
    )
    private float applyMiningSpeedMultiplierMultiplier(class_1766 item, class_1799 stack, class_2680 state) {
        if (stack != null && stack.method_7985()) {
            class_2487 nbt = stack.method_7969();
            assert nbt != null;
            if (nbt.method_10545("Elysium$MiningSpeedMultiplier")) {
                // A stored 1.5 with a base of 8 gives 12, and a stored 0 gives 0.
                return field_7940 * nbt.method_10583("Elysium$MiningSpeedMultiplier");
            }
        }
        // Null stacks, stacks without NBT and stacks without the key keep the base speed.
        return field_7940;
    }

}
