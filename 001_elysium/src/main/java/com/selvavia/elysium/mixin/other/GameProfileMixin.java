/*
 * Exposes the private final name field of an authlib GameProfile through RealNameAccessor by
 * reading it directly. Remap is off because the target is an authlib class, not a Minecraft one.
 */
package com.selvavia.elysium.mixin.other;

import com.selvavia.elysium.accessor.RealNameAccessor;
import com.mojang.authlib.GameProfile;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * The name the profile was made with, whatever name a player entity shows.
 */
@Mixin(value = GameProfile.class, remap = false)
public abstract class GameProfileMixin implements RealNameAccessor {
	@Shadow
	@Final
	private String name;

	@Override
	public String elysiumTweaks$realName() {
		return name;
	}
}
