/*
 * A mining tool whose speed check accepts three mineable tags, while the superclass keeps only the
 * first of them.
 */
package com.selvavia.elysium.item.tools;

import java.util.List;

import net.minecraft.class_1766;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_6862;

/**
 * Pickaxe, axe and shovel in one: every block one of them mines is mined at the tool's speed. The
 * pickaxe tag is the one handed to the mining tool, so blocks needing a pickaxe drop as they would.
 */
public class PaxelToolItem extends class_1766 {
	/**
	 * Order matters: entry 0 is the tag passed to the superclass.
	 */
	private static final List<class_6862<class_2248>> MINEABLE = List.of(
			class_6862.method_40092(class_2378.field_25105, new class_2960("mineable/pickaxe")),
			class_6862.method_40092(class_2378.field_25105, new class_2960("mineable/axe")),
			class_6862.method_40092(class_2378.field_25105, new class_2960("mineable/shovel")));

	public PaxelToolItem(float attackDamage, float attackSpeed, class_1832 material, class_1792.class_1793 settings) {
		super(attackDamage, attackSpeed, material, MINEABLE.get(0), settings);
	}

	@Override
	public float method_7865(class_1799 stack, class_2680 state) {
		// Any of the three tags gives the material's full mining speed. For example, a log in
		// mineable/axe is cut at speed, while a block in none of the tags gets 1.0.
		for (class_6862<class_2248> tag : MINEABLE)
			if (state.method_26164(tag)) return field_7940;
		return 1.0f;
	}
}
