/*
 * Registers a subcommand gated by permission or operator level 4. It walks every entry of
 * class_2378.field_11142 and picks those whose kjs$getId() contains the subcommand's own literal
 * and whose method_7844 map for class_1304.field_6173 is non-empty. For each match it prints the
 * id, then one line per attribute–modifier pair, then a durability line from method_7841.
 */
package com.selvavia.elysium.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import me.lucko.fabric.api.permissions.v0.Permissions;

import net.minecraft.class_1304;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2561;

public class InfoCommand {

	public static LiteralArgumentBuilder<class_2168> command() {
		return class_2170.method_9247("elysium")
				.requires(it -> Permissions.check(it, "elysium.elysium", 4))
				.then(class_2170.method_9247("magistuarmory")
						.then(class_2170.method_9247("info")
								.executes(InfoCommand::magistuarmory)));
	}

	private static int magistuarmory(CommandContext<class_2168> serverCommandSourceCommandContext) {
		class_2378.field_11142.forEach(item -> {
			// Entries with an empty map are skipped entirely, so not even their id is printed.
			if (item.kjs$getId().contains("magistuarmory") && !item.method_7844(class_1304.field_6173).isEmpty()) {
				serverCommandSourceCommandContext.getSource().method_9226(class_2561.method_43470(item.kjs$getId()), false);
				// Each pair prints the attribute's method_26830, then the modifier's method_6186
				// and method_6182, separated by spaces.
				item.method_7844(class_1304.field_6173).forEach((attribute, modifier) ->
					serverCommandSourceCommandContext.getSource().method_9226(class_2561.method_43470(attribute.method_26830() + " " + modifier.method_6186() + " " + modifier.method_6182()), false)
				);
				serverCommandSourceCommandContext.getSource().method_9226(class_2561.method_43470("DURABILITY:" + item.method_7841()), false);
			}
		});
		// Returns 1 even when nothing matched and no line was sent.
		return 1;
	}
}
