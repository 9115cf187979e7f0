/*
 * Replaces the per-slot drop call inside ItemScatterer's inventory spawn, so that for a fixed set
 * of block-entity types one output slot is left out when the contents are scattered. The redirect
 * reads the loop's slot index and the inventory argument and spawns inventory.method_5438(i)
 * itself, ignoring the stack passed to the call. Inventories of any other type drop every slot as
 * before.
 */
package com.selvavia.elysium.mixin.items;

import com.ianm1647.expandeddelight.block.entity.JuicerBlockEntity;
import com.llamalad7.mixinextras.sugar.Local;
import com.nhoryzon.mc.farmersdelight.entity.block.CookingPotBlockEntity;

import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3720;
import net.minecraft.class_3723;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import satisfy.bakery.entity.CookingPotEntity;
import satisfy.bakery.entity.StoveBlockEntity;

import satisfyu.vinery.block.entity.FermentationBarrelBlockEntity;

import wraith.alloyforgery.block.ForgeControllerBlockEntity;

@Mixin(class_1264.class)
public class ItemScattererMixin {

	@Redirect(
			method = "spawn(Lnet/minecraft/world/World;DDDLnet/minecraft/inventory/Inventory;)V",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/util/ItemScatterer;spawn(Lnet/minecraft/world/World;DDDLnet/minecraft/item/ItemStack;)V")
	)
	private static void noSpawn(
			class_1937 world,
			double x, double y, double z,
			class_1799 stack,
			// Vars
			@Local int i,
			@Local(argsOnly = true) class_1263 inventory
	) {
		// -1 means that no slot is withheld for this inventory.
		int ovenSlotOutput = -1;
		if (inventory instanceof ForgeControllerBlockEntity) {
			ovenSlotOutput = 10;
		} else if (inventory instanceof CookingPotEntity) {
			ovenSlotOutput = 0;
		} else if (inventory instanceof StoveBlockEntity) {
			ovenSlotOutput = 0;
		} else if (inventory instanceof satisfyu.candlelight.block.entity.CookingPotEntity) {
			ovenSlotOutput = 7;
		} else if (inventory instanceof CookingPotBlockEntity) {
			ovenSlotOutput = 8;
		} else if (inventory instanceof class_3720) {
			ovenSlotOutput = 2;
		} else if (inventory instanceof class_3723) {
			ovenSlotOutput = 2;
		} else if (inventory instanceof JuicerBlockEntity) {
			ovenSlotOutput = 4;
		} else if (inventory instanceof FermentationBarrelBlockEntity) {
			ovenSlotOutput = 5;
		}

		if (ovenSlotOutput != -1) {
			// For example, with a CookingPotBlockEntity, slot 8 drops nothing while slot 3 drops
			// its stack as usual.
			if (i != ovenSlotOutput) {
				class_1264.method_5449(world, x, y, z, inventory.method_5438(i));
			}
		} else {
			// Unrecognised inventory types reach this branch and drop every slot.
			class_1264.method_5449(world, x, y, z, inventory.method_5438(i));
		}
	}
}
