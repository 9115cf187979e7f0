/*
 * Declares the quiver item, plus a small holder for the stack found as a player's quiver.
 */
package com.selvavia.elysium.util;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * A quiver item; Util.getQuiverData finds the one a player carries.
 */
public class QuiverItem extends class_1792 {
	public QuiverItem(class_1792.class_1793 settings) {
		super(settings);
	}

	/** The quiver stack found. */
	public static class Data {
		public final class_1799 stack;

		public Data(class_1799 stack) {
			this.stack = stack;
		}
	}

	/**
	 * Wraps the given stack as it is, without checking that it is a quiver.
	 */
	public static Data getQuiverData(class_1799 stack) {
		return new Data(stack);
	}
}
