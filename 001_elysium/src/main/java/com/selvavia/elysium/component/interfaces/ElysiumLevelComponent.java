package com.selvavia.elysium.component.interfaces;

import dev.onyxstudios.cca.api.v3.component.Component;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Server-wide data kept with the level: each player's pet and each player's status text.
 */
public interface ElysiumLevelComponent extends Component {

	/** @return the UUID of the pet entity the player has out, or null */
	@Nullable UUID getPet(UUID player);

	/** Records pet as the player's pet, replacing any earlier one. */
	void addPet(UUID player, UUID pet);

	/** Forgets the player's pet. */
	void removePet(UUID player);

	/** @return the status text other players see for this player, "" when none is set */
	@NotNull String getPlayerStatus(UUID player);
}
