/*
 * Changes two composter paths. Emptying a full composter drops a dung_ball stack, or field_8162
 * when ItemRegistry.ITEMS lacks that key. getInventory builds one of three nested inventory
 * classes by reflection, chosen by the fill level in field_17565, and the full level is given the
 * same dung_ball stack. Both injections run at HEAD and set their own return value, so the
 * original methods are skipped.
 */
package com.selvavia.elysium.mixin.blocks;

import com.selvavia.elysium.Elysium;
import com.selvavia.elysium.registry.ItemRegistry;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import net.minecraft.class_1278;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3962;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3962.class)
public class ComposterBlockMixin {

    /**
     * The int property read in getInventory as the fill level.
     */
    @Final @Shadow
    public static class_2758 field_17565;

    @Inject(method = "emptyFullComposter", at = @At("HEAD"), cancellable = true)
    private static void emptyFullComposter(class_2680 state, class_1937 world, class_2338 pos, CallbackInfoReturnable<class_2680> callbackInfoReturnable) {
        // The item is spawned only when field_9236 is false. The emptied state, the sound and the
        // return value below are produced on both sides.
        if (!world.field_9236) {
            float spread = 0.7F;
            // Each offset is a random roll times 0.7 plus a margin. For example, a roll of 0.5
            // gives offsetX = 0.35 + 0.15 = 0.5, the middle of the block. Y adds a further 0.6 on
            // top of its own margin.
            double offsetX = world.field_9229.method_43057() * spread + 0.15000000596046448D;
            double offsetY = world.field_9229.method_43057() * spread + 0.06000000238418579D + 0.6D;
            double offsetZ = world.field_9229.method_43057() * spread + 0.15000000596046448D;
            // getOrDefault falls back to field_8162 when "dung_ball" is missing from
            // ItemRegistry.ITEMS.
            class_1542 itemEntity = new class_1542(
                    world,
                    pos.method_10263() + offsetX, pos.method_10264() + offsetY, pos.method_10260() + offsetZ,
                    new class_1799(ItemRegistry.ITEMS.getOrDefault("dung_ball", class_1802.field_8162))
            );
            itemEntity.method_6988();
            world.method_8649(itemEntity);
        }
        // The emptied state comes from the shadowed method_17759, and it becomes this injection's
        // result after the sound is played.
        class_2680 emptiedState = method_17759(state, world, pos);
        world.method_8396(null, pos, class_3417.field_17606, class_3419.field_15245, 1.0F, 1.0F);
        callbackInfoReturnable.setReturnValue(emptiedState);
    }

    @Shadow
    static class_2680 method_17759(class_2680 state, class_1936 world, class_2338 pos) {
        Elysium.LOGGER.warn("Error method emptyComposter pos: " + pos.method_23854());
        return state;
    }

    @Inject(method = "getInventory", at = @At("HEAD"), cancellable = true)
    public void getInventory(class_2680 state, class_1936 world, class_2338 pos, CallbackInfoReturnable<class_1278> callbackInfoReturnable) {
        // Three cases are handled: exactly 8, anything below 7, and, by elimination, exactly 7.
        int level = state.method_11654(field_17565);
        Class<?> nestedClass;
        Constructor<?> nestedClassConstructor;
        Object nestedClassInstance;
        // Only the full level passes four arguments: state, world, pos and a dung_ball stack.
        if (level == 8) {
            try {
                // The nested class is looked up at runtime by the name the game runs with, and its
                // first declared constructor is used. A missing class ends in the catch.
                nestedClass = Class.forName("net.minecraft.class_3962$class_3964");
                // This takes whichever constructor is declared first, so the arguments passed must
                // match that one. setAccessible is needed because the constructor may not be
                // public.
                nestedClassConstructor = nestedClass.getDeclaredConstructors()[0] ;
                nestedClassConstructor.setAccessible(true);
                nestedClassInstance = nestedClassConstructor.newInstance(new Object[]{state, world, pos, new class_1799(ItemRegistry.ITEMS.getOrDefault("dung_ball", class_1802.field_8162))});
                callbackInfoReturnable.setReturnValue((class_1278)nestedClassInstance);
            } catch (ClassNotFoundException | InvocationTargetException | InstantiationException | IllegalAccessException ex) {
                // On failure only a warning is logged. No return value is set, so the final line
                // returns null.
                Elysium.LOGGER.warn("Error constructor Composter inner class 1");
            }
        } else if (level < 7) {
            try {
                nestedClass = Class.forName("net.minecraft.class_3962$class_3963");
                nestedClassConstructor = nestedClass.getDeclaredConstructors()[0] ;
                nestedClassConstructor.setAccessible(true);
                nestedClassInstance = nestedClassConstructor.newInstance(state, world, pos);
                callbackInfoReturnable.setReturnValue((class_1278)nestedClassInstance);
            } catch (ClassNotFoundException | InvocationTargetException | InstantiationException | IllegalAccessException ex) {
                Elysium.LOGGER.warn("Error constructor Composter inner class 2");
            }
        } else {
            try {
                nestedClass = Class.forName("net.minecraft.class_3962$class_3925");
                nestedClassConstructor = nestedClass.getDeclaredConstructors()[0] ;
                nestedClassConstructor.setAccessible(true);
                nestedClassInstance = nestedClassConstructor.newInstance();
                callbackInfoReturnable.setReturnValue((class_1278)nestedClassInstance);
            } catch (ClassNotFoundException | InvocationTargetException | IllegalAccessException | InstantiationException ex) {
                Elysium.LOGGER.warn("Error constructor Composter inner class 3");
            }
        }
        // No inventory only when no branch built one.
        if (!callbackInfoReturnable.isCancelled()) callbackInfoReturnable.setReturnValue(null);
    }
}
