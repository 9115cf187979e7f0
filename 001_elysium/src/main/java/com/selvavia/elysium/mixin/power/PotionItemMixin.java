/*
 * Changes drinking for potion items. A tooltip line marks extended potions, and method_7861 is
 * replaced outright, so players in combat cannot drink blacklisted effects and players under
 * InhibitionEffect.noInvisibility cannot drink class_1294.field_5905. A refused drink returns the
 * stack unchanged. After finishUsing returns, syncInventory resends the player's screen contents
 * whenever the returned stack is the one passed in. The combat blacklist is filled on first use
 * from registry lookups, and any lookup that gives null is left out.
 */
package com.selvavia.elysium.mixin.power;

import com.selvavia.elysium.effect.InhibitionEffect;
import com.selvavia.elysium.registry.StatusEffectRegistry;

import fabric.me.toastymop.combatlog.util.IEntityDataSaver;
import fabric.me.toastymop.combatlog.util.TagData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1812;
import net.minecraft.class_1836;
import net.minecraft.class_1844;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2649;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_5712;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1812.class)
public class PotionItemMixin {

    /**
     * Static and shared by every potion item, and filled only by initCombatBlacklist.
     */
    @Unique private static final Set<class_1291> COMBAT_BLACKLIST = new HashSet<>();

    @Unique
    private static void initCombatBlacklist() {
        class_1291[] blackList = {
                class_1294.field_5915,
                StatusEffectRegistry.INSTANT_HEALTH_LV2,
                class_2378.field_11159.method_10223(new class_2960("extraalchemy:shrinking")),
                class_2378.field_11159.method_10223(new class_2960("extraalchemy:shrinking_strong")),
                class_2378.field_11159.method_10223(new class_2960("minecraft:jump_boost"))
        };
        for (class_1291 effect : blackList) {
            // A lookup that finds no registered effect gives null here and is left out of the set.
            if (effect == null) continue;
            COMBAT_BLACKLIST.add(effect);
        }
    }

    @Inject(method = "appendTooltip", at = @At("HEAD"))
    @Environment(EnvType.CLIENT)
    private void appendExtendedTooltip(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context, CallbackInfo ci) {
        if (!stack.method_7985()) {
            return;
        }
        class_2487 nbt = stack.method_7969();
        assert nbt != null;
        if (nbt.method_10545("Elysium$ExtendedPotion")) {
            tooltip.add(class_2561.method_43470("Extended").method_27692(class_124.field_1065));
        }
    }

    /**
     * @reason block blacklisted potions in combat and invisibility while inhibited
     */
    @Overwrite
    @Environment(EnvType.SERVER)
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_1657 playerEntity = user instanceof class_1657 ? (class_1657)user : null;

        // combat logger compat
        if (COMBAT_BLACKLIST.isEmpty()) {
            initCombatBlacklist();
        }
        // One blocked effect refuses the whole potion. The stack comes back untouched, so nothing
        // is consumed and syncInventory then resends the inventory.
        for (class_1293 effect : class_1844.method_8067(stack)) {
            if (TagData.getCombat((IEntityDataSaver) playerEntity) && COMBAT_BLACKLIST.contains(effect.method_5579())) {
                playerEntity.method_7353(class_2561.method_43470("Non puoi usare queste pozioni quando sei in combattimento"), false);
                return stack;
            }
            if (InhibitionEffect.noInvisibility(playerEntity) && effect.method_5579().equals(class_1294.field_5905)) {
                playerEntity.method_7353(class_2561.method_43470("Qualcosa ti impedisce di nasconderti"), false);
                return stack;
            }
        }


        if (playerEntity instanceof class_3222) {
            class_174.field_1198.method_8821((class_3222)playerEntity, stack);
        }

        // Effects are applied only when world.field_9236 is false. Those whose method_5561() holds
        // act once through method_5564 with the player as source; the rest are added to the user
        // as copies of the stored instances.
        if (!world.field_9236) {
            List<class_1293> list = class_1844.method_8067(stack);

            for (class_1293 statusEffectInstance : list) {
                if (statusEffectInstance.method_5579().method_5561()) {
                    statusEffectInstance.method_5579().method_5564(playerEntity, playerEntity, user, statusEffectInstance.method_5578(), 1);
                } else {
                    user.method_6092(new class_1293(statusEffectInstance));
                }
            }
        }

        if (playerEntity != null) {
            playerEntity.method_7259(class_3468.field_15372.method_14956((class_1812) (Object) this));
            // One item is taken from the stack unless the player's method_31549().field_7477 is
            // set.
            if (!playerEntity.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }

        user.method_32876(class_5712.field_28734);
        // Outside creative mode the drink leaves its glass bottle, as in vanilla.
        if (playerEntity == null || !playerEntity.method_31549().field_7477) {
            // An emptied stack is swapped directly for a bottle. Otherwise the bottle goes into
            // the player's inventory and the reduced stack is returned. For a non-player user the
            // stack is never shrunk, so only an already empty stack turns into a bottle.
            if (stack.method_7960()) {
                return new class_1799(class_1802.field_8469);
            }
            if (playerEntity != null) {
                playerEntity.method_31548().method_7398(new class_1799(class_1802.field_8469));
            }
        }
        return stack;
    }

    // resend the inventory to the client when the potion was not consumed
    @Inject(method = "finishUsing", at = @At("RETURN"))
    @Environment(EnvType.SERVER)
    public void syncInventory(class_1799 stack, class_1937 world, class_1309 user, CallbackInfoReturnable<class_1799> cir) {
        // Any exception, such as a missing server or player entry, is swallowed, so the resend can
        // never break finishing the drink.
        try {
            // equals is reflexive, so this holds for refused drinks and for any drink that left
            // items in the stack, since both return the same stack that was passed in.
            if (user instanceof class_1657 player && cir.getReturnValue().equals(stack)) {
                player.method_5682().method_3760().method_14602(player.method_5667()).field_13987.method_14364(new class_2649(
                        player.field_7512.field_7763, player.field_7512.method_37421(),
                        player.field_7512.method_7602(), player.field_7512.method_34255())
                );
            }
        } catch (Exception ignored) { }
    }

}
