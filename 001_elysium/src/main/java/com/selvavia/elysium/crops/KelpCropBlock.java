/*
 * A plant block with an integer "age" property from 0 to 5. Its method_9558 and method_9605 both
 * require the fluid state at its position to pass method_15767(class_3486.field_15517) with
 * method_15761() equal to 8, and its floor check also accepts Farmer's Delight rich soil. Age
 * rises in two ways: method_9652 adds a random amount capped at 5, and method_9514 steps it by one
 * when several checks and two random rolls pass.
 */
package com.selvavia.elysium.crops;

import com.nhoryzon.mc.farmersdelight.registry.BlocksRegistry;

import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2256;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2402;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_4538;
import net.minecraft.class_5819;
import net.minecraft.class_6760;

import org.jetbrains.annotations.Nullable;

public class KelpCropBlock extends class_2261 implements class_2256, class_2402 {
	public static final class_2758 AGE;

	public KelpCropBlock() {
		super(FabricBlockSettings.copyOf(class_2246.field_10293));
		// The state handed to method_9590 has AGE at 0; AGE is already set because the static
		// initializer runs before any constructor.
		this.method_9590(this.method_9595().method_11664().method_11657(AGE, 0));
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 newState, class_1936 world, class_2338 pos, class_2338 posFrom) {
		class_2680 superState = super.method_9559(state, direction, newState, world, pos, posFrom);
		if (!superState.method_26215()) {
			world.method_8405().method_39363(class_6760.method_39410(class_3612.field_15910, pos));
		}

		return superState;
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// Calling super first keeps whatever the parent adds alongside AGE.
		super.method_9515(builder);
		builder.method_11667(new class_2769[]{AGE});
	}

	public void method_9568(class_1799 stack, @Nullable class_1922 world, List<class_2561> tooltip, class_1836 options) {
		super.method_9568(stack, world, tooltip, options);
	}

	/**
	 * This method and method_10311 return false for every input.
	 */
	public boolean method_10310(class_1922 world, class_2338 pos, class_2680 state, class_3611 fluid) {
		return false;
	}

	public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
		return false;
	}

	public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
		class_3610 fluidstate = world.method_8316(pos);
		// All three tests must hold; a fluid state whose method_15761() is 7, for example, fails
		// even when the other two pass.
		return super.method_9558(state, world, pos) && fluidstate.method_15767(class_3486.field_15517) && fluidstate.method_15761() == 8;
	}

	public boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
		// Adds RICH_SOIL to whatever floors the parent accepts.
		return super.method_9695(floor, world, pos) || floor.method_27852(BlocksRegistry.RICH_SOIL.get());
	}

	/**
	 * This method and method_9650 return true for every input.
	 */
	public boolean method_9651(class_1922 world, class_2338 pos, class_2680 state, boolean isClient) {
		return true;
	}

	public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) {
		return true;
	}

	protected int getBonemealAgeIncrease(class_1937 world) {
		return class_3532.method_15395(world.method_8409(), 1, 4);
	}

	public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
		// Capped at 5, AGE's upper bound: age 3 plus an increase of 4 gives min(5, 7) = 5.
		int ageGrowth = Math.min(5, state.method_11654(AGE) + this.getBonemealAgeIncrease(world));
		world.method_8501(pos, state.method_11657(AGE, ageGrowth));
	}

	public class_3610 method_9545(class_2680 state) {
		return class_3612.field_15910.method_15729(false);
	}

	@Nullable
	public class_2680 method_9605(class_1750 context) {
		class_3610 fluidstate = context.method_8045().method_8316(context.method_8037());
		// Uses the same fluid test as method_9558; when it fails, null is returned and
		// super.method_9605 is never consulted.
		return fluidstate.method_15767(class_3486.field_15517) && fluidstate.method_15761() == 8 ? super.method_9605(context) : null;
	}

	public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		super.method_9514(state, world, pos, random);
		// Growth needs method_22343 to be true for the box from offset -1 to +1 around pos,
		// method_22346 at pos.method_10084() to be at least 6, age to be at most 4, and
		// method_43048(3) to return 0.
		if (world.method_22343(pos.method_10069(-1, -1, -1), pos.method_10069(1, 1, 1)) && world.method_22346(pos.method_10084(), 0) >= 6 && state.method_11654(AGE) <= 4 && random.method_43048(3) == 0) {
			randomGrowTick(state, world, pos, random);
		}
	}

	private void randomGrowTick(class_2680 state, class_3218 worldIn, class_2338 pos, class_5819 rand) {
		int current = state.method_11654(AGE);
		// This rechecks age so that current + 1 never exceeds 5, and a second roll,
		// method_43048(4) == 0, must also succeed before the state changes.
		if (current <= 4) {
			int growthChance = 4;
			if (rand.method_43048(growthChance) != 0) {
				return;
			}

			worldIn.method_8652(pos, this.withAge(current + 1), 2);
		}

	}

	public class_2680 withAge(int age) {
		// Starts from this.method_9564() rather than the state passed to randomGrowTick, so only
		// AGE comes from the current block and any other property takes its value from
		// method_9564().
		return this.method_9564().method_11657(AGE, age);
	}

	static {
		AGE = class_2758.method_11867("age", 0, 5);
	}
}
