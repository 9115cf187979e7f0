/*
 * Rewrites the text passed to MultilineText.create in the disconnected screen's init whenever it
 * begins with MISSING_ITEM. Unless ElysiumAdmin.isClientPlayerOP passes, the text is cut down to
 * that header, a singular or plural sentence, and the set of ID fragments found in the original
 * lines. Any other message passes through unchanged.
 */
package com.selvavia.elysium.mixin.client.screens;

import com.selvavia.elysium.api.ElysiumAdmin;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2561;
import net.minecraft.class_419;
import net.minecraft.class_437;
import net.minecraft.class_5348;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_419.class)
public abstract class DisconnectedScreenMixin extends class_437 {
	@Unique
	private static final String MISSING_ITEM = "contains IDs unknown to the receiver!";

	protected DisconnectedScreenMixin(class_2561 title) {
		super(title);
	}

	@ModifyArg(
			method = "init",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/client/font/MultilineText;create(" +
							"Lnet/minecraft/client/font/TextRenderer;" +
							"Lnet/minecraft/text/StringVisitable;" +
							"I)Lnet/minecraft/client/font/MultilineText;"
			),
			index = 1
	)
	public class_5348 noChat(class_5348 text) {
		if(text.getString().startsWith(MISSING_ITEM)) {
			try {
				// An exception from the OP check is swallowed and treated as not OP, so the
				// shortened text is shown.
				if (this.field_22787 != null && ElysiumAdmin.isClientPlayerOP()) return text;
			} catch (Exception ignored) {}

			StringBuilder toReturn = new StringBuilder(MISSING_ITEM);

			Set<String> inline = new HashSet<>();
			// Each line containing '-' adds the part from its first '-' up to, but not including,
			// its first ':'. For example, "  - mod:item" yields "- mod". The HashSet drops repeats
			// and gives no fixed order.
			for(String line : text.getString().split("\n"))
				if(line.contains("-"))
					inline.add(line.substring(line.indexOf("-"), line.indexOf(":")));


			// Exactly one distinct entry picks the singular wording; zero or several pick the
			// plural.
			toReturn.append(inline.size() == 1 ? "\nAn item is " : "\nSome items are ");

			toReturn.append("missing from");
			toReturn.append(inline.size() == 1 ? " this mod, " : " those mods, ");
			toReturn.append("is your client updated?");

			for(String id : inline)
				toReturn.append("\n").append(id);

			return class_2561.method_30163(toReturn.toString());
		}
		return text;
	}
}
