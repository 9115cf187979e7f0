package com.selvavia.elysium.mixin.entitys;

import com.selvavia.elysium.ElysiumFlag;
import com.selvavia.elysium.accessor.LivingEntityAccessor;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Gives every living entity the Elysium flags, one bit each at ElysiumFlag.getOffset().
 */
@Mixin(class_1309.class)
public class LivingEntityAccessorMixin implements LivingEntityAccessor {
	@Unique
	private int elysiumTweaks$flags = 0;

	@Override
	public boolean elysiumTweaks$getElysiumFlag(final ElysiumFlag flag) {
		return (elysiumTweaks$flags & flag.getOffset()) != 0;
	}

	@Override
	public void elysiumTweaks$setElysiumFlag(final ElysiumFlag flag, final boolean flagBool) {
		elysiumTweaks$flags = flagBool ? elysiumTweaks$flags | flag.getOffset() : elysiumTweaks$flags & ~flag.getOffset();
	}
}
