/*
 * Registers each command tree on the server's Brigadier dispatcher. The parameters follow Fabric's
 * command registration callback, and registryAccess and environment go unused. Each call adds one
 * root literal, and roots with the same literal are merged.
 */
package com.selvavia.elysium.registry;

import com.selvavia.elysium.command.ElysiumHelperCommand;
import com.selvavia.elysium.command.GeneralCommand;
import com.selvavia.elysium.command.InfoCommand;
import com.selvavia.elysium.command.SpawnCommand;
import com.selvavia.elysium.command.TpxCommand;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;

public class CommandRegistry {

	/**
	 * The helper tree (level 2) gets its own root: under /elysium, Brigadier would merge it with the
	 * level 4 general and magistuarmory roots and keep only the first root's requirement.
	 */
	public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
		dispatcher.register(SpawnCommand.command());
		dispatcher.register(TpxCommand.command());
		dispatcher.register(GeneralCommand.command());
		dispatcher.register(InfoCommand.command());
		// The root name is passed in here, which gives the helper tree a root of its own.
		dispatcher.register(ElysiumHelperCommand.command("elysiumhelper"));
	}
}
