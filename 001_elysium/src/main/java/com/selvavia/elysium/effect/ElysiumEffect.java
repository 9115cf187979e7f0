package com.selvavia.elysium.effect;

import com.selvavia.elysium.util.Const;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2378;
import net.minecraft.class_4081;

import org.branedor.coreutils.MathAPI;

/**
 * Base class for named custom effects.
 */
public class ElysiumEffect extends class_1291 {

	/**
	 * The name is fixed at construction and used as the registry id through Const.getId.
	 */
	public final String name;

	public ElysiumEffect(String name, class_4081 statusEffectCategory, int color) {
		super(statusEffectCategory, color);
		this.name = name;
	}

	public String getSimpleName() {
		return this.name;
	}

	/**
	 * This methods returns a new instance of the effect
	 * @param durationInSeconds Duration of the effect in seconds
	 * @return New instance of the effect
	 */
	public class_1293 getEffectInstance( int durationInSeconds ) {
		// The one-argument form always passes true for the visibility flag.
		return getEffectInstance( durationInSeconds, true );
	}

	/**
	 * This methods returns a new instance of the effect
	 * @param durationInSeconds Duration of the effect in seconds
	 * @return New instance of the effect
	 */
	public class_1293 getEffectInstance( int durationInSeconds, boolean isNotVisible ) {
		// The amplifier is always 0; the flag makes the effect ambient and hides its particles and
		// icon. The tick count is cast to int.
		return new class_1293(this,
				(int) MathAPI.secondsToTick(durationInSeconds),
				0,
				isNotVisible,
				!isNotVisible,
				!isNotVisible);
	}

	public boolean hasEffect(class_1309 e) {
		// A null entity returns false instead of throwing.
		return e != null && e.method_6059(this);
	}

	public void register() {
		class_2378.method_10230(class_2378.field_11159, Const.getId(this.name), this);
	}

}
