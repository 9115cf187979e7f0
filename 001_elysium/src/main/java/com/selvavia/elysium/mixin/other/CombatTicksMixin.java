/*
 * Replaces CombatTicks.CombatTick with a pass over every player in the server's player list.
 * Players with positive tag time lose the listed effects, have their tag time decreased and are
 * told once that they are in combat. Players with no tag time but the combat flag still set have
 * combat ended, are told they left and are logged. Static state persists between calls: the
 * resolved effect cache and the UUIDs already warned.
 */
package com.selvavia.elysium.mixin.other;

import com.selvavia.elysium.api.ElysiumLogger;

import fabric.me.toastymop.combatlog.CombatTicks;
import fabric.me.toastymop.combatlog.util.IEntityDataSaver;
import fabric.me.toastymop.combatlog.util.TagData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1657;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;

@Mixin(CombatTicks.class)
public class CombatTicksMixin {

	/**
	 * Holds UUIDs of players already sent the entering message, so that message and its log fire
	 * once per combat; entries are removed when combat ends.
	 */
	@Unique
	private static ArrayList<UUID> combat_messageAlreadySent = new ArrayList<>();

	@Unique
	private static final Set<class_2960> combat_effectsToRemove = Set.of(
			new class_2960("extraalchemy:shrinking"),
			new class_2960("extraalchemy:shrinking_strong"),
			new class_2960("minecraft:jump_boost")
	);

	/**
	 * Filled lazily on the first call from the ids above; ids absent from the registry are
	 * skipped, and if none resolve the set stays empty and the lookup is retried on every call.
	 */
	@Unique
	private static final Set<class_1291> combat_cachedEffects = new HashSet<>();

	/**
	 * @reason removes the listed effects from players in combat and notifies them once
	 * when they enter and leave combat
	 */
	@Overwrite(remap = false)
	public static void CombatTick(MinecraftServer server) {
		if (combat_cachedEffects.isEmpty()) {
			for (class_2960 id : combat_effectsToRemove) {
				var effect = class_2378.field_11159.method_10223(id);
				if (effect != null)
					combat_cachedEffects.add(effect);
			}
		}
		for (class_1657 player : server.method_3760().method_14571()) {
			if (TagData.getTagTime((IEntityDataSaver) player) > 0) {
				for (class_1291 effect : combat_cachedEffects) {
					if (player.method_6059(effect))
						player.method_6016(effect);
				}
				TagData.decreaseTagTime((IEntityDataSaver) player);
				if (!combat_messageAlreadySent.contains(player.method_5667())) {
					player.method_7353(
							class_2561.method_43470("You are in combat do not leave!")
									.method_27696(class_2583.field_24360.method_10977(class_124.field_1061)),
							false
					);
					ElysiumLogger.combat()
							.appendEntity(player)
							.appendString("entered in combatlog")
							.appendEntityPos(player)
							.print();
					combat_messageAlreadySent.add(player.method_5667());
				}
			} else if (TagData.getCombat((IEntityDataSaver) player)) {
				TagData.endCombat((IEntityDataSaver) player);
				if (combat_messageAlreadySent.contains(player.method_5667()))
					combat_messageAlreadySent.remove(player.method_5667());
				player.method_7353(
						class_2561.method_43470("You are no longer in combat")
								.method_27696(class_2583.field_24360.method_10977(class_124.field_1060)),
						false
				);
				ElysiumLogger.combat()
						.appendEntity(player)
						.appendString("exited combatlog")
						.appendEntityPos(player)
						.print();
			}
		}
	}

}
