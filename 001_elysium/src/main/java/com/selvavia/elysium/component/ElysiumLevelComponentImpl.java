/*
 * Holds the level component's two per-player maps in memory and moves them to and from NBT, with
 * each player's UUID as a string key.
 */
package com.selvavia.elysium.component;

import com.selvavia.elysium.component.interfaces.ElysiumLevelComponent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2487;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Saved as {Pets: {player: petUuid}, Status: {player: text}}.
 */
public class ElysiumLevelComponentImpl implements ElysiumLevelComponent {
	private final Map<UUID, UUID> pets = new HashMap<>();
	private final Map<UUID, String> statuses = new HashMap<>();

	@Override
	public @Nullable UUID getPet(UUID player) {
		return pets.get(player);
	}

	@Override
	public void addPet(UUID player, UUID pet) {
		pets.put(player, pet);
	}

	@Override
	public void removePet(UUID player) {
		pets.remove(player);
	}

	@Override
	public @NotNull String getPlayerStatus(UUID player) {
		return statuses.getOrDefault(player, "");
	}

	@Override
	public void readFromNbt(class_2487 tag) {
		// Clearing first makes a read replace the maps entirely, so a player missing from the tag
		// loses any earlier entry.
		pets.clear();
		statuses.clear();
		class_2487 petsTag = tag.method_10562("Pets");
		// Keys go through UUID.fromString, so a key that is not a UUID string throws
		// IllegalArgumentException.
		for (String player : petsTag.method_10541())
			pets.put(UUID.fromString(player), petsTag.method_25926(player));
		class_2487 statusTag = tag.method_10562("Status");
		for (String player : statusTag.method_10541())
			statuses.put(UUID.fromString(player), statusTag.method_10558(player));
	}

	@Override
	public void writeToNbt(class_2487 tag) {
		class_2487 petsTag = new class_2487();
		// Pet UUIDs are written with method_25927, the counterpart of the method_25926 read in
		// readFromNbt.
		pets.forEach((player, pet) -> petsTag.method_25927(player.toString(), pet));
		class_2487 statusTag = new class_2487();
		statuses.forEach((player, status) -> statusTag.method_10582(player.toString(), status));
		tag.method_10566("Pets", petsTag);
		tag.method_10566("Status", statusTag);
	}
}
