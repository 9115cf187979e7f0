/*
 * Mixin accessor that generates a getter for the login handler's private profile field, which can
 * be empty while a login is in progress.
 */
package com.selvavia.elysium.mixin.other;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_3248;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reads the profile of a login in progress; Elysium's login guard disconnects a login without one.
 */
@Mixin(class_3248.class)
public interface ServerLoginNetworkHandlerAccessor {
    @Accessor("profile")
    GameProfile getProfile();
}
