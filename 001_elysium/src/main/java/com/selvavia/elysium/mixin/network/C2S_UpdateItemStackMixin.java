/*
 * Screens the furnish item-update packet before its handler runs. A SignDate of epoch milliseconds
 * is added to stacks whose tag has an Author but no SignDate. Any Attachment tag is removed and
 * logged. If the new stack's item is not a Letter, the attempt is logged, the stack is replaced
 * with class_1799.field_8037 and the handler is cancelled.
 */
package com.selvavia.elysium.mixin.network;

import com.selvavia.elysium.Elysium;

import dev.architectury.networking.NetworkManager;

import io.github.wouink.furnish.item.Letter;
import io.github.wouink.furnish.network.C2S_UpdateItemStack;

import java.util.Date;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.branedor.coreutils.registry.ItemAPI;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(C2S_UpdateItemStack.class)
public class C2S_UpdateItemStackMixin {
	@Shadow private class_1799 newStack;

	@Inject(method = "handle", at = @At("HEAD"), remap = false, cancellable = true)
	public void addSignDate(NetworkManager.PacketContext context, CallbackInfo ci) {
		// first check for date stuff
		class_2487 nbt = this.newStack.method_7969();
		if (nbt != null) {
			// An existing SignDate is kept, so resending an already dated stack does not move its
			// date.
			if (nbt.method_10545("Author") && !nbt.method_10545("SignDate")) {
				nbt.method_10544("SignDate", new Date().getTime());
			}
			if (nbt.method_10545("Attachment")) {
				// The tag is removed before logging, so it is gone even if the log call throws.
				nbt.method_10551("Attachment");
				try {
					// Looking up the player or its name may throw; the catch keeps a logging
					// failure from stopping the rest of this hook.
					Elysium.LOGGER.warn("{} had made a letter with Attachments", context.getPlayer().method_5820());
				} catch (Exception ignored) {}
			}
		}

		// check if the new stack is actually a Letter
		if (!(this.newStack.method_7909() instanceof Letter)) {
			try {
				Elysium.LOGGER.warn("{} attempted to use an exploit with letters, attempted to replace with {}",
						context.getPlayer().method_5820(), ItemAPI.getID(this.newStack));
				// The replacement sits inside the try, so if the log call throws, newStack is not
				// replaced; the cancel below still runs either way.
				this.newStack = class_1799.field_8037;
			} catch (Exception ignored) {}
			ci.cancel();
		}
	}
}
