/*
 * Registers "elysium general" for sources with permission elysium.elysium or operator level 4. It
 * hands the running source's player to Util.sendPlayer with the fixed string "dev".
 */
package com.selvavia.elysium.command;

import com.selvavia.elysium.util.Util;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import me.lucko.fabric.api.permissions.v0.Permissions;

import net.minecraft.class_2168;
import net.minecraft.class_2170;

public class GeneralCommand {

	// /elysium general
	public static LiteralArgumentBuilder<class_2168> command() {
		return class_2170.method_9247("elysium")
				.requires(it -> Permissions.check(it, "elysium.elysium", 4))
				.then(class_2170.method_9247("general")
						.executes(GeneralCommand::general));
	}

	/**
	 * Reports 1 whatever Util.sendPlayer does.
	 */
	private static int general(CommandContext<class_2168> serverCommandSourceCommandContext) {

		Util.sendPlayer(serverCommandSourceCommandContext.getSource().method_44023(), "dev");

		return 1;
	}
}
