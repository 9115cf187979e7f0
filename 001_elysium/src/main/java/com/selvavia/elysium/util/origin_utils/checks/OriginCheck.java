/*
 * Holds a class_2960 layer ID and a string id, leaving subclasses to implement checkIs for a
 * class_1309 entity or a name, each of which may be null.
 */
package com.selvavia.elysium.util.origin_utils.checks;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class OriginCheck {

	protected final @NotNull class_2960 layerID;
	/**
	 * Package-private, so classes outside this package read it only through getId.
	 */
	final @NotNull String id;

	public OriginCheck( @NotNull class_2960 layerID, @NotNull String id ) {
		this.layerID = layerID;
		this.id = id;
	}

	public abstract boolean checkIs( @Nullable class_1309 entity );
	public abstract boolean checkIs( @Nullable String name );

	public @NotNull String getId() {
		return this.id;
	}
}
