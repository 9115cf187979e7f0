/*
 * Builds Elysium's items and registers them in one pass. A few items are static fields built at
 * class load: the group icon's staff, the cauldron water bottle, and the seeds, which take their
 * crop blocks from BlockRegistry and so load it. register() puts each item into the item registry
 * through ModRegistry and records it in ITEMS under its path. Hoods and staves come from their own
 * registries, and the infinity staff is added to ITEMS by hand afterwards. DungBall is the one
 * item whose behaviour lives here.
 */
package com.selvavia.elysium.registry;

import com.selvavia.elysium.item.contracts.CarpenterContract;
import com.selvavia.elysium.item.contracts.ClaimContract;
import com.selvavia.elysium.item.contracts.Contract;
import com.selvavia.elysium.item.contracts.TowerConcession;
import com.selvavia.elysium.item.infinity.InfinityStaff;
import com.selvavia.elysium.item.patreon.EffectsChooserItem;
import com.selvavia.elysium.item.patreon.PetChooserItem;
import com.selvavia.elysium.item.souls.SoulOfCoward;
import com.selvavia.elysium.item.souls.SoulOfCursed;
import com.selvavia.elysium.item.souls.SoulOfInnocent;
import com.selvavia.elysium.item.souls.SoulOfJustice;
import com.selvavia.elysium.item.souls.SoulOfMagic;
import com.selvavia.elysium.item.souls.SoulOfMusic;
import com.selvavia.elysium.item.souls.SoulOfTainted;
import com.selvavia.elysium.item.souls.SoulOfTraitor;
import com.selvavia.elysium.item.souls.SoulOfWarrior;
import com.selvavia.elysium.item.tools.ElysiumShearsItem;
import com.selvavia.elysium.item.tools.PaxelToolItem;
import com.selvavia.elysium.item.utility.AdminPuxel;
import com.selvavia.elysium.item.utility.AggroWandItem;
import com.selvavia.elysium.item.utility.ClaimWand;
import com.selvavia.elysium.item.utility.ElysiumItem;
import com.selvavia.elysium.item.utility.HealingWandItem;
import com.selvavia.elysium.item.utility.KillWandItem;
import com.selvavia.elysium.item.utility.MassTeleportWandItem;
import com.selvavia.elysium.item.utility.MoveWandItem;
import com.selvavia.elysium.item.utility.RitualBell;
import com.selvavia.elysium.registry.items.MageHoodRegistry;
import com.selvavia.elysium.registry.items.PotionsRegistry;
import com.selvavia.elysium.registry.items.StaffsRegistry;
import com.selvavia.elysium.util.Const;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.itemgroup.FabricItemGroupBuilder;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1834;
import net.minecraft.class_1838;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2256;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4174;

import org.branedor.coreutils.registry.ModRegistry;

/**
 * Every elysium item, registered as elysium:<path> by register(); ITEMS finds each by its path.
 * The staves register themselves (StaffsRegistry), the infinity staff among them.
 */
public class ItemRegistry {
	/** First, since every item built below puts itself in it through ElysiumItem.defaultSettings(). */
	public static final class_1761 ELYSIUM_GROUP = FabricItemGroupBuilder.build(Const.getId("elysium"), () -> new class_1799(ItemRegistry.INFINITY_STAFF));
	/**
	 * Keyed by the bare path, such as "iron_paxel", in the order register() adds items.
	 */
	public static final Map<String, class_1792> ITEMS = new LinkedHashMap<>();
	/** Built here and registered by StaffsRegistry with the other staves. */
	public static final InfinityStaff INFINITY_STAFF = new InfinityStaff(ElysiumItem.defaultSettings());
	/** What a glass bottle filled at a cauldron becomes: a drink that always goes down and leaves the bottle. */
	public static final class_1792 WATER_BOTTLE = new class_1792(ElysiumItem.defaultSettings().method_7889(16)
			.method_7896(class_1802.field_8469).method_19265(new class_4174.class_4175().method_19240().method_19242())) {
		// Runs once the drink is finished. super handles the drink itself and returns what is left
		// of the stack.
		@Override
		public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
			class_1799 rest = super.method_7861(stack, world, user);
			// Mobs and creative players get no bottle back.
			if (!(user instanceof class_1657 player) || player.method_7337()) return rest;
			// For the last one drunk, the empty hand slot gets the bottle itself.
			if (rest.method_7960()) return new class_1799(class_1802.field_8469);
			// Otherwise the bottle goes to the inventory, or is dropped when the inventory is
			// full. For example, drinking one of 3 leaves 2 in hand and one glass bottle
			// elsewhere.
			player.method_31548().method_7398(new class_1799(class_1802.field_8469));
			return rest;
		}
	};
	// Each seed plants its crop, and each crop gives back its seed (method_9832).
	public static final class_1935 CACTUS_SEED = new class_1747(BlockRegistry.CACTUS_CROP, ElysiumItem.defaultSettings());
	public static final class_1935 BAMBOO_SEED = new class_1747(BlockRegistry.BAMBOO_CROP, ElysiumItem.defaultSettings());
	public static final class_1935 CORN_SEED = new class_1747(BlockRegistry.CORN_CROP, ElysiumItem.defaultSettings());
	public static final class_1935 CARROT_SEED = new class_1747(BlockRegistry.CARROT_CROP, ElysiumItem.defaultSettings());
	public static final class_1935 MELON_SEED = new class_1747(BlockRegistry.MELON_CROP, ElysiumItem.defaultSettings());
	public static final class_1935 BROWN_MUSHROOM_SEED = new class_1747(BlockRegistry.BROWN_MUSHROOM_CROP, ElysiumItem.defaultSettings());
	public static final class_1935 FLAX_SEED = new class_1747(BlockRegistry.FLAX_CROP, ElysiumItem.defaultSettings());

	/**
	 * Accepts any class_1935, so the seed fields, typed that way, pass through the same path. The
	 * value stored in ITEMS is what ModRegistry.registerItem returns.
	 */
	private static void register(String path, class_1935 item) {
		ITEMS.put(path, ModRegistry.registerItem(Const.getId(path), item.method_8389()));
	}

	/**
	 * Each call both registers and records, so an item added here can be found in ITEMS only after
	 * register() has run.
	 */
	public static void register() {
		register("carpenter_contract", new CarpenterContract(ElysiumItem.defaultSettings().method_7889(1)));
		register("claim_contract", new ClaimContract(ElysiumItem.defaultSettings().method_7889(1)));
		register("tower_concession", new TowerConcession(ElysiumItem.defaultSettings().method_7889(1)));
		register("contract", new Contract(ElysiumItem.defaultSettings()));

		register("soul_of_coward", new SoulOfCoward());
		register("soul_of_cursed", new SoulOfCursed());
		register("soul_of_innocent", new SoulOfInnocent());
		register("soul_of_justice", new SoulOfJustice());
		register("soul_of_magic", new SoulOfMagic());
		register("soul_of_music", new SoulOfMusic());
		register("soul_of_tainted", new SoulOfTainted());
		register("soul_of_traitor", new SoulOfTraitor());
		register("soul_of_warrior", new SoulOfWarrior());

		register("admin_puxel", new AdminPuxel());
		register("aggro_wand", new AggroWandItem());
		register("claim_wand", new ClaimWand());
		register("healing_wand", new HealingWandItem());
		register("kill_wand", new KillWandItem());
		register("mass_teleport_wand", new MassTeleportWandItem());
		register("move_wand", new MoveWandItem());
		register("ritual_bell", new RitualBell());

		// The attack values add to the material's own, so every tier shares them.
		register("iron_paxel", new PaxelToolItem(4f, -2.8f, class_1834.field_8923, ElysiumItem.defaultSettings()));
		register("golden_paxel", new PaxelToolItem(4f, -2.8f, class_1834.field_8929, ElysiumItem.defaultSettings()));
		register("diamond_paxel", new PaxelToolItem(4f, -2.8f, class_1834.field_8930, ElysiumItem.defaultSettings()));
		register("netherite_paxel", new PaxelToolItem(4f, -2.8f, class_1834.field_22033, ElysiumItem.defaultSettings()));
		// method_7895(238) is the only setting added. Each extra block of a vein spends 1 of it,
		// through breakBlock.
		register("elysium_shears", new ElysiumShearsItem(ElysiumItem.defaultSettings().method_7895(238)));

		// The pet chooser comes before the pet items it shows. The same PetChooserItem.pets list
		// also names the pet entity types.
		register("pet_chooser", new PetChooserItem(ElysiumItem.defaultSettings().method_7889(1)));
		// The chooser's GUI shows "<pet>_item" for each pet.
		for (String pet : PetChooserItem.pets)
			register(pet + "_item", new ElysiumItem(ElysiumItem.defaultSettings().method_7889(1)));
		register("effects_chooser", new EffectsChooserItem(ElysiumItem.defaultSettings().method_7889(1)));

		register("water_bottle", WATER_BOTTLE);
		register("dung_ball", new DungBall());
		register("cactus_seed", CACTUS_SEED);
		register("bamboo_seed", BAMBOO_SEED);
		register("corn_seed", CORN_SEED);
		register("carrot_seed", CARROT_SEED);
		register("melon_seed", MELON_SEED);
		register("brown_mushroom_seed", BROWN_MUSHROOM_SEED);
		register("flax_seed", FLAX_SEED);

		// Every hood passes through the same helper, so each one lands in ITEMS under its own
		// path.
		MageHoodRegistry.getHatArmors().forEach(ItemRegistry::register);
		StaffsRegistry.register();
		// Added by hand under its path so that ITEMS finds it like the rest.
		ITEMS.put("infinity_staff", INFINITY_STAFF);
		PotionsRegistry.register();
	}

	/** The composter's yield: a fertilizer that grows a crop or plant the way bone meal does. */
	static class DungBall extends ElysiumItem {
		DungBall() {
			super(ElysiumItem.defaultSettings());
		}

		/**
		 * Three checks, in this order: the block must be a plant that says it can grow, the server
		 * rolls its growth chance, and only a success grows it.
		 */
		@Override
		public class_1269 method_7884(class_1838 context) {
			class_1937 world = context.method_8045();
			class_2338 pos = context.method_8037();
			class_2680 state = world.method_8320(pos);
			// Anything else returns field_5811 without touching the stack.
			if (!(state.method_26204() instanceof class_2256 plant) || !plant.method_9651(world, pos, state, world.field_9236))
				return class_1269.field_5811;
			// Growth and the cost happen on the server only; the client changes nothing and just
			// reports its result below.
			if (world instanceof class_3218 serverWorld) {
				if (plant.method_9650(world, world.field_9229, pos, state))
					plant.method_9652(serverWorld, world.field_9229, pos, state);
				// One ball is spent whether or not the growth roll succeeds.
				context.method_8041().method_7934(1);
			}
			// method_29236 takes the side flag, so the client and the server answer differently
			// for the same use.
			return class_1269.method_29236(world.field_9236);
		}
	}
}
