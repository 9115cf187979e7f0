/*
 * Stores Elysium's boolean flags as bits of one int in each living entity's data tracker. The key
 * is made once for the class, and every instance gets it at 0 when its tracker is set up. The
 * getter and setter then mask that int.
 */
package com.selvavia.elysium.mixin.entitys;

import com.selvavia.elysium.ElysiumFlag;
import com.selvavia.elysium.accessor.LivingEntityAccessor;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives every living entity the Elysium flags, one bit each at ElysiumFlag.getOffset(), kept in its
 * tracked data so that clients get them with the entity's state.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityAccessorMixin extends class_1297 implements LivingEntityAccessor {
	@Unique
	private static final class_2940<Integer> ELYSIUM_FLAGS = class_2945.method_12791(class_1309.class, class_2943.field_13327);

	public LivingEntityAccessorMixin(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	@Inject(method = "initDataTracker", at = @At("TAIL"))
	private void elysiumTweaks$trackFlags(CallbackInfo ci) {
		// Registered at the tail of tracker setup, because the get and set below expect the key to
		// be present on every instance.
		field_6011.method_12784(ELYSIUM_FLAGS, 0);
	}

	@Override
	public boolean elysiumTweaks$getElysiumFlag(final ElysiumFlag flag) {
		return (field_6011.method_12789(ELYSIUM_FLAGS) & flag.getOffset()) != 0;
	}

	@Override
	public void elysiumTweaks$setElysiumFlag(final ElysiumFlag flag, final boolean flagBool) {
		int flags = field_6011.method_12789(ELYSIUM_FLAGS);
		// Reads the int, changes one bit and writes it back. For example, flags 5 with offset 4
		// cleared gives 5 & ~4 = 1, and setting it again gives 5.
		field_6011.method_12778(ELYSIUM_FLAGS, flagBool ? flags | flag.getOffset() : flags & ~flag.getOffset());
	}
}
