/*
 * Replaces the handler that apoli's LoginMixin injects as syncPowerTypes. The power-type list
 * buffer is built only while OriginLoginCache.isInvalid() is true, and it is then stored in that
 * cache. Every joining player is sent the buffer from OriginLoginCache.get(). The power components
 * of that player and each entry of method_14571() are then synced in both directions, followed by
 * the player's own component. Finally the handler is cancelled, so its own body never runs.
 */
package com.selvavia.elysium.mixin.apoli;

import com.bawnorton.mixinsquared.TargetHandler;
import com.selvavia.elysium.util.origin_utils.OriginLoginCache;
import com.google.common.collect.ImmutableList;

import dev.onyxstudios.cca.api.v3.component.ComponentProvider;

import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.networking.ModPackets;
import io.github.apace100.apoli.power.MultiplePowerType;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.PowerTypeRegistry;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2535;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3324.class)
public abstract class LoginMixinMixin {
    @Shadow
    public abstract List<class_3222> method_14571();

    @TargetHandler(
            mixin = "io.github.apace100.apoli.mixin.LoginMixin",
            name = "syncPowerTypes",
            prefix = "handler"
    )
    @Inject(method = "@MixinSquared:Handler", at = @At("HEAD"), cancellable = true)
    public void noReplace(class_2535 connection, class_3222 player, CallbackInfo info, CallbackInfo ci) {
        if (OriginLoginCache.isInvalid()) {
            class_2540 powerListData = new class_2540(Unpooled.buffer());
            powerListData.writeInt(PowerTypeRegistry.size());
            for (Map.Entry<class_2960, PowerType> entry : PowerTypeRegistry.entries()) {
                PowerType<?> type = entry.getValue();
                PowerFactory.Instance factory = type.getFactory();
                if (factory != null) {
                    // The layout of each entry is: id, factory data, then a boolean. When the type
                    // is a MultiplePowerType, that boolean is followed by the sub-power count and
                    // their ids. Last come the name key, the description key and the hidden flag;
                    // anything reading this buffer must take the fields in this order.
                    powerListData.method_10812(entry.getKey());
                    factory.write(powerListData);
                    if (type instanceof MultiplePowerType multiple) {
                        powerListData.writeBoolean(true);
                        ImmutableList<class_2960> subPowers = multiple.getSubPowers();
                        powerListData.method_10804(subPowers.size());
                        subPowers.forEach(powerListData::method_10812);
                    } else {
                        powerListData.writeBoolean(false);
                    }
                    powerListData.method_10814(type.getOrCreateNameTranslationKey());
                    powerListData.method_10814(type.getOrCreateDescriptionTranslationKey());
                    powerListData.writeBoolean(type.isHidden());
                }
            }
            // Once loaded, later logins reuse this buffer and skip the rebuild until isInvalid()
            // reports true again.
            OriginLoginCache.load(powerListData);
        }
        ServerPlayNetworking.send(player, ModPackets.POWER_LIST, OriginLoginCache.get());
        // sync powers between all players
        for (class_3222 otherPlayer : method_14571()) {
            // There are two calls per listed player. The first sends the joining player's
            // component to that player, and the second sends that player's component to the
            // joining player.
            PowerHolderComponent.KEY.syncWith(otherPlayer, (ComponentProvider) (Object) player);
            PowerHolderComponent.KEY.syncWith(player, (ComponentProvider) (Object) otherPlayer);
        }
        PowerHolderComponent.sync(player);
        // Cancelling ci stops the targeted handler body, which would otherwise send the list and
        // sync a second time.
        ci.cancel();
    }
}
