/*
 * Shows the claim anchor screen on the client over the ClaimAnchorGuiDescription. It keeps that
 * description and the viewing player in public fields.
 */
package com.selvavia.elysium.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_4587;
import net.minecraft.class_465;

/**
 * The claim anchor's screen on the client, over the gui description the server opened for the player.
 */
@Environment(EnvType.CLIENT)
public class ClaimAnchorScreen extends class_465<ClaimAnchorGuiDescription> {
	public final ClaimAnchorGuiDescription description;
	public final class_1657 player;

	public ClaimAnchorScreen(ClaimAnchorGuiDescription description, class_1657 player, class_2561 title) {
		super(description, player.method_31548(), title);
		this.description = description;
		this.player = player;
	}

	/**
	 * This is left empty, so no background texture is drawn behind the screen's contents.
	 */
	@Override
	protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
	}
}
