/*
 * Overwrites two methods of class_3442 with empty bodies, so method_14912 and method_14906 return
 * at once and the DataFixer and JSON arguments are ignored.
 */
package com.selvavia.elysium.mixin.optimisations;

import com.mojang.datafixers.DataFixer;

import net.minecraft.class_3442;
import net.minecraft.class_3469;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(class_3442.class)
public class ServerStatHandlerMixin extends class_3469 {

	@Overwrite
	public void method_14912() {}

	@Overwrite
	public void method_14906(DataFixer dataFixer, String json) {}

}
