/*
 * Reworks KoboldWarriorEntity in the same way as the plain kobold mixin but keeps its interaction:
 * its ActiveTargetGoal targets class_1657 with the boolean argument false, updatePostDeath drops
 * nothing, and setAttributes is replaced by a fixed builder. Extending class_1308 lets it override
 * method_5943, which adds a "Persistent Range" modifier to field_23717 before normal spawn
 * handling, and method_6057.
 */
package com.selvavia.elysium.mixin.entitys.mobs;

import net.minecraft.class_1266;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1322;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.pixeldream.mythicmobs.entity.KoboldWarriorEntity;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(KoboldWarriorEntity.class)
public class KoboldWarriorEntityMixin extends class_1308 {

    /**
     * Exists only to satisfy class_1308's constructor so the mixin compiles.
     */
    protected KoboldWarriorEntityMixin(class_1299<? extends class_1308> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Applies to every ActiveTargetGoal constructor call in initGoals, replacing the class
     * argument with class_1657.
     */
    @ModifyArg(method = {"initGoals"}, at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/ai/goal/ActiveTargetGoal;<init>(Lnet/minecraft/entity/mob/MobEntity;Ljava/lang/Class;Z)V"), index = 1)
    public Class changeEntity(Class targetClass) {
        return class_1657.class;
    }

    /**
     * Index 2 is the constructor's boolean argument, forced to false.
     */
    @ModifyArg(method = {"initGoals"}, at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/ai/goal/ActiveTargetGoal;<init>(Lnet/minecraft/entity/mob/MobEntity;Ljava/lang/Class;Z)V"), index = 2)
    public boolean changeBoolean(boolean checkVisibility) {
        return false;
    }

    @Redirect(method = {"updatePostDeath"}, at = @At(value = "INVOKE", target = "Lnet/pixeldream/mythicmobs/entity/KoboldWarriorEntity;dropStack(Lnet/minecraft/item/ItemStack;)Lnet/minecraft/entity/ItemEntity;"))
    public class_1542 noDrop(KoboldWarriorEntity instance, class_1799 itemStack) {
        return null;
    }

    @Inject(method = {"setAttributes"}, at = @At(value = "HEAD"), cancellable = true)
    private static void changedAttributes(CallbackInfoReturnable<class_5132.class_5133> cir) {
        // Differs from the plain kobold by adding field_23724 at 6.0 and raising field_23721 from
        // 4.0 to 5.5; field_23717 is again 100.0.
        cir.setReturnValue(class_1309.method_26827()
                .method_26867(class_5134.field_23722)
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23724, 6.0)
                .method_26868(class_5134.field_23721, 5.5)
                .method_26868(class_5134.field_23723, 2.0)
                .method_26868(class_5134.field_23722, 1.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23717, 100.0));
        cir.cancel();
    }

    @Override
    @Nullable
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
        // The modifier, amount 76.0 with operation field_6328, is added before super.method_5943
        // runs, matching the plain kobold.
        this.method_5996(class_5134.field_23717).method_26837(new class_1322("Persistent Range", 76.0, class_1322.class_1323.field_6328));
        return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
    }

    // Always treats the given entity as visible.
    public boolean method_6057(class_1297 entity) {
        return true;
    }
}
