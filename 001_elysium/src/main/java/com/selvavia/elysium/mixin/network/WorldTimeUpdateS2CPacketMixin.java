/*
 * When enableEternalNight is on, takes over class_2761's write. The first long is field_12621
 * unchanged; the second is the time from method_11873, pinned to 18000 within its 24000-long
 * cycle.
 */
package com.selvavia.elysium.mixin.network;

import com.selvavia.elysium.config.Config;

import net.minecraft.class_2540;
import net.minecraft.class_2761;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2761.class)
public abstract class WorldTimeUpdateS2CPacketMixin {
	@Shadow @Final private long field_12621;

	@Shadow public abstract long method_11873();

	@Inject(
		method = "write",
		at = @At("HEAD"),
		cancellable = true
	)
	public void eternalNight(class_2540 buf, CallbackInfo ci) {
		if (Config.GENERAL.config.enableEternalNight) {
			// The original write is cancelled, so these two longs must stay in the order the
			// packet's reader expects.
			buf.writeLong(this.field_12621);
			// send the time of day pinned to midnight of the current day
			long wtf = Math.abs(this.method_11873());
			long t = wtf % 24000L;
			// Example: 50500 gives t = 2500, and 50500 - 2500 + 18000 = 66000, which is 18000 into
			// the third cycle.
			buf.writeLong(wtf - t + 18000L);
			ci.cancel();
		}
	}
}
