/*
 * Registers /spawn, gated by permission elysium.spawn or operator level 2. It moves the running
 * player to the method_43126 position of the server world looked up by class_3218.field_25179.
 */
package com.selvavia.elysium.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import me.lucko.fabric.api.permissions.v0.Permissions;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class SpawnCommand {

	public static LiteralArgumentBuilder<class_2168> command() {
		return class_2170.method_9247("spawn")
				.requires(it -> Permissions.check(it, "elysium.spawn", 2))
				.executes(ctx -> {
					class_3218 destination = ctx.getSource()
							.method_9211()
							.method_3847(
									class_3218.field_25179
							);

					// If that world cannot be found, the command ends with 0 and no feedback.
					if (destination == null)
						return 0;

					class_2338 pos = destination.method_43126();
					// The player is fetched only after the world lookup succeeds, so the
					// missing-world case returns before the source is read as a player.
					class_3222 player = ctx.getSource().method_9207();

					player.method_14251(
							destination,
							pos.method_10263(), pos.method_10264(), pos.method_10260(),
							player.field_6241, player.method_36455() // keep same pitch and yaw
					);

					return 1;
				});
	}
}
