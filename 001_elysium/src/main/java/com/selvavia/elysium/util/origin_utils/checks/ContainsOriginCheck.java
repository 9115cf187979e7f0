/*
 * Checks an entity's origin, or a bare id, on one layer by matching the id given to OriginCheck as
 * a substring.
 */
package com.selvavia.elysium.util.origin_utils.checks;

import com.selvavia.elysium.util.origin_utils.Common;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Matches when the origin id on the layer contains the check's id, so "miner" matches
 * "elysium:class/miner/3" at every level.
 */
public class ContainsOriginCheck extends OriginCheck {

	public ContainsOriginCheck( @NotNull class_2960 layerID, @NotNull String id ) {
		super(layerID, id);
	}

	@Override
	public boolean checkIs( @Nullable class_1309 entity ) {
		// Non-players and unset layers give a null id, which the String overload refuses.
		return checkIs(Common.getLayerIdOrNull(entity, this.layerID));
	}

	@Override
	public boolean checkIs( @Nullable String name ) {
		// Any id that contains the text passes, wherever in the id the text appears.
		return name != null && name.contains(this.id);
	}
}
