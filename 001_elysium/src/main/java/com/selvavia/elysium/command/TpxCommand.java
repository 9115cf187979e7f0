/*
 * Registers /tpx, gated by permission elysium.tpx or operator level 2, taking a dimension and an
 * optional position. Both branches run tpx. It starts from the destination's method_43126 position
 * and replaces it with the resolved pos argument when one was given. It then teleports the running
 * player there with unchanged rotation.
 */
package com.selvavia.elysium.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import me.lucko.fabric.api.permissions.v0.Permissions;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2181;
import net.minecraft.class_2277;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class TpxCommand {
	/*
		teleport with dimension capability
	*/

	public static LiteralArgumentBuilder<class_2168> command() {
		return class_2170.method_9247("tpx")
			.requires(it -> Permissions.check(it, "elysium.tpx", 2))
			.then(
				class_2170.method_9244("dimension", class_2181.method_9288())
				.then(
					class_2170.method_9244("pos", class_2277.method_9737())
					.executes(TpxCommand::tpx)
				)
				// pos not given, the destination's spawn position is used
				.executes(TpxCommand::tpx)
			);
	}

	/**
	 * CommandSyntaxException can come from the dimension lookup or from method_9207.
	 */
	private static int tpx(CommandContext<class_2168> ctx) throws CommandSyntaxException {

		class_3218 destination = class_2181.method_9289(ctx, "dimension");
		class_2338 pos = destination.method_43126();

		// The branch without a position is detected by an IllegalArgumentException whose message
		// starts with "No", as raised when an argument is absent from the context. In that case
		// the default from method_43126 stays, and any other IllegalArgumentException is rethrown.
		try {
			// method_9704 resolves the parsed position against the command source before it
			// replaces the default.
			pos = class_2277.method_9734(ctx, "pos").method_9704(ctx.getSource());
		} catch(IllegalArgumentException e) {
			if (!e.getMessage().startsWith("No"))
				throw e;
		}

		class_3222 player = ctx.getSource().method_9207();

		player.method_14251(
			destination,
			pos.method_10263(), pos.method_10264(), pos.method_10260(),
			player.field_6241, player.method_36455() // keep same pitch and yaw
		);

		return 1;
	}
}
