/*
 * Extends the ItemPhysic server's playerTouch handler at both ends. The HEAD hook cancels the
 * whole call when InhibitionEffect.noPickup holds for the player; otherwise the original body runs
 * and the TAIL hook runs after it. For stacks tagged Util.ELYSIUM_DROPS, a server player without
 * the "admin" stage gets a brief status effect, a "broadcast" command naming their class origin
 * and the item, and a log line with position and dimension. Other stacks touched by server players
 * go to the pickup logger. Last, any toucher with status effect field_5905 loses it and gets an
 * action-bar message.
 */
package com.selvavia.elysium.mixin.items;

import com.selvavia.elysium.Elysium;
import com.selvavia.elysium.api.ElysiumLogger;
import com.selvavia.elysium.effect.InhibitionEffect;
import com.selvavia.elysium.util.Util;

import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.origin.OriginLayers;
import io.github.apace100.origins.registry.ModComponents;

import java.util.Objects;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import team.creative.itemphysic.server.ItemPhysicServer;

@Mixin(ItemPhysicServer.class)
@SuppressWarnings("unused")
public class ItemPhysicServerMixin {

	@Inject(
			method = "playerTouch(Lnet/minecraft/entity/ItemEntity;Lnet/minecraft/entity/player/PlayerEntity;Z)V",
			at = @At("TAIL")
	)
	private static void playerTouch(class_1542 entity, class_1657 player, boolean needsSneak, CallbackInfo callbackInfo) {
		if (entity.method_6983().method_31573(Util.ELYSIUM_DROPS)) {
			// Only server-side players are handled here, because the binding p supplies the server
			// player type that the component, stage and command calls need.
			if (player instanceof class_3222 p) {
				var ourself = ModComponents.ORIGIN.get(p);
				// The origin name on layer "elysium:class" is used as the picker's title in the
				// broadcast; a player with no class yet gets the empty origin's.
				var s = Objects.requireNonNullElse(ourself.getOrigin(OriginLayers.getLayer(class_2960.method_12829("elysium:class"))), Origin.EMPTY).getName().getString();
				// Players with the "admin" KubeJS stage pick up tagged drops with no effect, no
				// broadcast and no log line.
				if (!p.kjs$getStages().getAll().contains("admin")) {
					// Pozione centinatura
					p.method_6092(new class_1293(class_1294.field_5912, 60));
					// Throws if the player has no server reference. The item's name string is
					// wrapped as a translatable text and read back before it goes into the
					// message.
					Objects.requireNonNull(p.method_5682()).kjs$runCommandSilent("broadcast minecraft:plain \"Un §l§6"+s+"§r ha raccolto §6§l" + class_2561.method_43471(entity.method_6983().method_7964().getString()).getString()+"§r§f.\"");
					// Each coordinate is cast to int, which truncates toward zero, so -3.7 becomes
					// -3.
					Elysium.LOGGER.info("{} picked up [{}] at {}, {}, {} in {}", p.method_5477().getString(), entity.method_6983().method_7964().getString(), (int) p.method_23317(), (int) p.method_23318(), (int) p.method_23321(), p.method_14220().method_27983().method_29177().toString());
				}
			}
		} else if (player instanceof class_3222) {
			ElysiumLogger.pickup()
					.appendEntity(player).appendString("picked up").appendItem(entity.method_6983()).appendEntityPos(player)
					.print();
		}

		// Every call that reaches the end of playerTouch gets here, whether the stack is tagged or
		// not, and whether or not the player has the "admin" stage.
		if (player.method_6059(class_1294.field_5905)) {
			player.method_6016(class_1294.field_5905);
			player.method_7353(class_2561.method_43470("Hai raccolto qualcosa e torni visibile"), true);
		}
	}
	/**
	 * Cancelling at HEAD skips the whole playerTouch body, including the TAIL handler above.
	 */
	@Inject(
			method = "playerTouch(Lnet/minecraft/entity/ItemEntity;Lnet/minecraft/entity/player/PlayerEntity;Z)V",
			at = @At("HEAD"),
			cancellable = true
	)
	private static void denyPickup(class_1542 entity, class_1657 player, boolean needsSneak, CallbackInfo ci) {
		if (InhibitionEffect.noPickup(player))
			ci.cancel();
	}
}
