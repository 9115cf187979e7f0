/*
 * Opens the claim anchor's screen handler from a buffer and keeps the anchor position it reads for
 * the screen. The handler holds no slots, so its only job is to carry that position.
 */
package com.selvavia.elysium.screen;

import com.selvavia.elysium.registry.ScreenRegistry;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_3914;

/**
 * The claim anchor's screen handler (ScreenRegistry.CLAIM_SCREEN_HANDLER_TYPE). Whoever opens it
 * writes the anchor's position to the buffer; that position is all it reads.
 */
public class ClaimAnchorGuiDescription extends class_1703 {
	public final class_2338 anchorPos;

	public ClaimAnchorGuiDescription(int syncId, class_1661 playerInventory, class_2540 buf, class_3914 context) {
		super(ScreenRegistry.CLAIM_SCREEN_HANDLER_TYPE, syncId);
		// This is the only value read from the buffer. Whoever opens the handler must write the
		// anchor position first; anything written ahead of it would shift the read.
		this.anchorPos = buf.method_10811();
	}

	@Override
	public boolean method_7597(class_1657 player) {
		// Returning true keeps the handler usable wherever the player stands.
		return true;
	}

	/** It has no slots, so a shift-click moves nothing. */
	@Override
	public class_1799 method_7601(class_1657 player, int index) {
		return class_1799.field_8037;
	}
}
