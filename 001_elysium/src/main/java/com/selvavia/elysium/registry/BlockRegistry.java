/*
 * Creates the crop blocks as static fields and, in register(), puts them and the kelp and infinite
 * blocks into the block registry. The fields are built at class load, so any class that reads
 * them, such as ItemRegistry's seeds, loads this class first. The blocks still get their ids only
 * when register() runs.
 */
package com.selvavia.elysium.registry;

import com.selvavia.elysium.block.InfiniteBlock;
import com.selvavia.elysium.crops.BambooCropBlock;
import com.selvavia.elysium.crops.BrownMushroomCropBlock;
import com.selvavia.elysium.crops.CactusCropBlock;
import com.selvavia.elysium.crops.CarrotCropBlock;
import com.selvavia.elysium.crops.CornCropBlock;
import com.selvavia.elysium.crops.FlaxCropBlock;
import com.selvavia.elysium.crops.KelpCropBlock;
import com.selvavia.elysium.crops.MelonCropBlock;
import com.selvavia.elysium.util.Const;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;

import org.branedor.coreutils.registry.ItemAPI;
import org.branedor.coreutils.registry.ModRegistry;

/**
 * The crop blocks, built when the class loads because their seeds in ItemRegistry are built from
 * them, and the infinite resource blocks. register() puts them all under elysium: ids.
 */
public class BlockRegistry {
	/**
	 * Every crop copies the same vanilla block's settings, so the crops share its hardness, sound
	 * and other properties.
	 */
	public static final class_2248 CACTUS_CROP = new CactusCropBlock(FabricBlockSettings.copyOf(class_2246.field_10293));
	public static final class_2248 BAMBOO_CROP = new BambooCropBlock(FabricBlockSettings.copyOf(class_2246.field_10293));
	public static final class_2248 CORN_CROP = new CornCropBlock(FabricBlockSettings.copyOf(class_2246.field_10293));
	public static final class_2248 CARROT_CROP = new CarrotCropBlock(FabricBlockSettings.copyOf(class_2246.field_10293));
	public static final class_2248 MELON_CROP = new MelonCropBlock(FabricBlockSettings.copyOf(class_2246.field_10293));
	public static final class_2248 BROWN_MUSHROOM_CROP = new BrownMushroomCropBlock(FabricBlockSettings.copyOf(class_2246.field_10293));
	public static final class_2248 FLAX_CROP = new FlaxCropBlock(FabricBlockSettings.copyOf(class_2246.field_10293));

	/**
	 * The crops go straight into the block registry with no block item of their own, unlike the
	 * blocks registered through ModRegistry below.
	 */
	public static void register() {
		// The seeds in ItemRegistry are the items of these crops.
		class_2378.method_10230(class_2378.field_11146, Const.getId("cactus_crop"), CACTUS_CROP);
		class_2378.method_10230(class_2378.field_11146, Const.getId("bamboo_crop"), BAMBOO_CROP);
		class_2378.method_10230(class_2378.field_11146, Const.getId("corn_crop"), CORN_CROP);
		class_2378.method_10230(class_2378.field_11146, Const.getId("carrot_crop"), CARROT_CROP);
		class_2378.method_10230(class_2378.field_11146, Const.getId("melon_crop"), MELON_CROP);
		class_2378.method_10230(class_2378.field_11146, Const.getId("brown_mushroom_crop"), BROWN_MUSHROOM_CROP);
		class_2378.method_10230(class_2378.field_11146, Const.getId("flax_crop"), FLAX_CROP);
		// The kelp crop has no seed: it is planted as its own block item.
		ModRegistry.registerBlock(Const.getId("kelp_crop"), new KelpCropBlock());

		// One never-ending source per tool kind, each with its block item (a sneaking break picks
		// the block up). Named after what it gives: elysium:infinite_cobblestone, ...
		infinite("minecraft:cobblestone", InfiniteBlock.Tool.PICKAXE);
		// Each drop id must name an item that already exists when register() runs, since itemOf
		// looks it up at that moment.
		infinite("minecraft:oak_log", InfiniteBlock.Tool.AXE);
		infinite("minecraft:sand", InfiniteBlock.Tool.SHOVEL);
		infinite("minecraft:white_wool", InfiniteBlock.Tool.SHEARS);
	}

	/**
	 * The id comes from the drop's path. For example, "minecraft:sand" with SHOVEL becomes
	 * elysium:infinite_sand, which gives sand.
	 */
	private static void infinite(String drop, InfiniteBlock.Tool tool) {
		// stripModID drops the namespace, so two drops with the same path in different namespaces
		// would clash on one id.
		ModRegistry.registerBlock(Const.getId("infinite_" + ModRegistry.stripModID(drop)), new InfiniteBlock(ItemAPI.itemOf(drop), tool));
	}
}
