/*
 * A crop block whose state property "age" runs from 0 to 3. method_9827 returns 3, matching that
 * bound; method_9515 passes only AGE to the builder; and method_9832 supplies
 * ItemRegistry.MELON_SEED.
 */
package com.selvavia.elysium.crops;

import com.selvavia.elysium.registry.ItemRegistry;

import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_4970;

public class MelonCropBlock extends class_2302 {
	public static final class_2758 AGE;

	public MelonCropBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	public int method_9827() {
		return 3;
	}

	public class_2758 method_9824() {
		return AGE;
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(new class_2769[]{AGE});
	}

	protected class_1935 method_9832() {
		return ItemRegistry.MELON_SEED;
	}

	static {
		// Static initialization runs before any constructor, so AGE is never null when instance
		// methods use it.
		AGE = class_2758.method_11867("age", 0, 3);
	}
}
