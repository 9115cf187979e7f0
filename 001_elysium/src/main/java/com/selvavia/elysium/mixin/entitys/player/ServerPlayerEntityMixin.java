/*
 * Adds server-side player rules: a stored join time behind PlayerTime, a spawn-point setter that
 * always clears the point, an idle kick checked every tick, and drop and mount blocks under
 * InhibitionEffect. The join time lives in a unique field that only the two PlayerTime methods
 * read or write.
 */
package com.selvavia.elysium.mixin.entitys.player;

import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.effect.InhibitionEffect;
import com.selvavia.elysium.imixin.PlayerTime;
import com.selvavia.elysium.util.Util;

import net.minecraft.class_1297;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;
import org.branedor.coreutils.entitys.PlayerAPI;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin implements PlayerTime {

    @Shadow private class_5321<class_1937> field_23191;

    @Shadow private float field_26353;

    @Shadow private boolean field_23193;

    @Shadow private @Nullable class_2338 field_23192;

    @Shadow public abstract long method_14219();

    @Shadow @Final public MinecraftServer field_13995;

    @Shadow public abstract void method_7353(class_2561 message, boolean actionBar);

    @Shadow public abstract void method_14234();

    @Shadow public abstract void method_43496(class_2561 message);

    @Shadow public class_3244 field_13987;

    @Shadow public abstract void method_43502(class_2561 message, boolean overlay);

    @Shadow private long field_13976;
    /**
     * Holds 0 until elysium_tweaks$setPlayerJoined stores a value.
     */
    @Unique
    private long timeJoined;

    @Override
    public long elysium_tweaks$getPlayerJoined() {
        return timeJoined;
    }

    @Override
    public void elysium_tweaks$setPlayerJoined(long playerJoined) {
        timeJoined = playerJoined;
    }

    @Inject(method = "setSpawnPoint", at = @At("HEAD"), cancellable = true)
    public void noSpawnPoint(class_5321<class_1937> dimension, @Nullable class_2338 position, float angle, boolean forced, boolean sendMessage, CallbackInfo ci) {
        // Every call resets the point to none in class_1937.field_25179, with angle 0 and not
        // forced, and then cancels. No call can set a spawn point, and the message flag is
        // ignored.
        field_23192 = null;
        field_23191 = class_1937.field_25179;
        field_26353 = 0.0F;
        field_23193 = false;
        ci.cancel();
    }

    @Inject(method = "tick", at = @At("HEAD"))
    public void checkAfk(CallbackInfo ci) {
        // Admins are never warned or kicked.
        if (!Util.isAdmin((class_3222) (Object) this)) {
            // Both method_658 and method_14219 are in milliseconds, so dividing by 1000 gives idle
            // time in seconds.
            final float waitTime = (class_156.method_658() - this.method_14219()) / 1000.0F;
            // The warning shows through the whole second in which the idle time reaches afkPlayer - 60
            // seconds. For example, afkPlayer 300 means from 240.0 to 241.0 seconds.
            if ((int) waitTime == Config.getData().afkPlayer - 60) {
                this.method_7353(class_2561.method_43470("You are about to be kicked out for inactivity"), true);
            }
            // Kicks once idle time passes afkPlayer seconds: with afkPlayer 300, 300.001 kicks but
            // exactly 300.0 does not.
            if (waitTime > Config.getData().afkPlayer) {
                Util.kickPlayer((class_3222) (Object) this, "You have been kicked while being AFK");
                this.method_14234();
            }
        }
    }

    @Inject(method = "dropSelectedItem", at = @At("HEAD"), cancellable = true)
    public void noDrop(boolean entireStack, CallbackInfoReturnable<Boolean> cir) {
        class_3222 player = (class_3222) (Object) this;
        if (InhibitionEffect.noDrop(player)) {
            // The drop is refused, and the inventory is resent through field_13987 so the client's
            // view matches the server, which still holds the stack.
            PlayerAPI.syncInventory(
                    this.field_13987,
                    player
            );
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "startRiding", at = @At("HEAD"), cancellable = true)
    public void inhibitMounts(class_1297 entity, boolean force, CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657) (Object) this;
        if(InhibitionEffect.noMounts((class_1657) (Object) this)) {
            // Calls method_5848 before refusing the new ride, so an inhibited player also leaves
            // any current mount.
            player.method_5848();
            cir.setReturnValue(false);
        }
    }
}
