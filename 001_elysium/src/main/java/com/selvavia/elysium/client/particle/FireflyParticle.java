/*
 * A client-only particle that drifts with damped, randomly nudged motion and fades in and out over
 * a randomly chosen lifetime. The constructor sets the starting values. method_3070 runs once per
 * tick: it re-applies the fade through method_3083 and sometimes adds a random velocity kick.
 * method_3068 turns a second fade curve into a 0–255 integer. Factory builds each particle and
 * hands it the sprite provider it was created with.
 */
package com.selvavia.elysium.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class FireflyParticle extends class_4003 {

	FireflyParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		// The particle spawns 0.125 below the requested y.
		super(clientWorld, x, y - 0.125, z, velocityX, velocityY, velocityZ);
		this.method_3080(0.01F, 0.01F);
		this.field_17867 *= 0.75F;
		// getLifetimeProgress divides by field_3847, so progress reaches 1 after 16/(r*0.8+0.2)
		// ticks of field_3866. For example, r=1 gives 16 ticks and r near 0 gives almost 80.
		this.field_3847 = (int) (16.0 / (Math.random() * 0.8 + 0.2));
		this.field_28787 = true;
		this.field_28786 = 0.96F;
		this.field_3844 = 0.0F;
		//Slow down the initial velocity
		this.field_3852 *= 0.8F;
		this.field_3869 *= 0.8F;
		this.field_3850 *= 0.8F;
	}
	@Override public void method_3070() {
		super.method_3070();
		this.method_3083(FireflyParticle.getFadeAmount(getLifetimeProgress(this.field_3866), 0.3F, 0.5F));
		// The kick fires on tick 1 and on about 5% of later ticks. Each component is -0.05 plus up
		// to 0.1, so it lands in [-0.05, 0.05).
		if (this.field_3866 == 1 || Math.random() > 0.95) {
			double speedScale = 0.1;
			double offset = -0.05;
			this.method_34753(offset + speedScale * Math.random(), offset + speedScale * Math.random(), offset + speedScale * Math.random());
		}
	}
	public class_3999 method_18122() {
		return class_3999.field_17828;
	}
	/**
	 * This fade adds the partial tick to field_3866 and uses a 0.1 tail and a 0.3 ramp. The value
	 * is full from 30% of the lifetime and drops only over the last 10%, so both ramps are shorter
	 * than the per-tick fade.
	 */
	public int method_3068(float tint) {
		return (int) (255.0F * getFadeAmount(getLifetimeProgress(this.field_3866 + tint), 0.1F, 0.3F));
	}

	private float getLifetimeProgress(float age) {
		return Math.max(0.0F, Math.min(age / this.field_3847, 1.0F));
	}
	/**
	 * Progress at or above 1-fadeIn is checked first and ramps down to 0, below fadeOut ramps up
	 * linearly, and in between gives 1. With 0.3 and 0.5, progress 0.25 gives 0.5, 0.6 gives 1,
	 * and 0.8 gives 0.2/0.3≈0.67. Because the input is clamped to [0,1], the result stays in
	 * [0,1].
	 */
	private static float getFadeAmount(float progress, float fadeIn, float fadeOut) {
		if (progress >= 1.0F - fadeIn) return (1.0F - progress) / fadeIn;
		return progress <= fadeOut ? progress / fadeOut : 1.0F;
	}

	@Environment(EnvType.CLIENT)
	public static class Factory implements class_707<class_2400> {

		private final class_4002 spriteProvider;

		public Factory(class_4002 spriteProvider) {
			this.spriteProvider = spriteProvider;
		}

		@Override
		public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
			FireflyParticle particle = new FireflyParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
			particle.method_18140(this.spriteProvider);
			return particle;
		}
	}
}
