package com.selvavia.elysium.util;

import draylar.goml.api.ClaimUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * The claim records of every player, saved with the overworld. The records are static, like
 * TimeSaverAndLoader's; every change marks the loaded state dirty so it is written on save.
 */
public class ClaimSaverAndLoader extends class_18 {
	public static final String CLAIMS_ID = "elysiumClaims";
	private static final Map<UUID, PlayerClaimData> players = new HashMap<>();
	private static @Nullable ClaimSaverAndLoader loaded = null;

	public static ClaimSaverAndLoader get(MinecraftServer server) {
		loaded = server.method_3847(class_1937.field_25179).method_17983()
				.method_17924(ClaimSaverAndLoader::fromNbt, ClaimSaverAndLoader::create, CLAIMS_ID);
		return loaded;
	}

	private static ClaimSaverAndLoader create() {
		players.clear();
		return new ClaimSaverAndLoader();
	}

	private static ClaimSaverAndLoader fromNbt(class_2487 compound) {
		ClaimSaverAndLoader state = create();
		class_2487 playersNbt = compound.method_10562("players");
		for (String player : playersNbt.method_10541())
			players.put(UUID.fromString(player), PlayerClaimData.fromNbt(playersNbt.method_10562(player)));
		return state;
	}

	@Override
	public class_2487 method_75(class_2487 compound) {
		class_2487 playersNbt = new class_2487();
		players.forEach((player, data) -> playersNbt.method_10566(player.toString(), data.toNbt()));
		compound.method_10566("players", playersNbt);
		return compound;
	}

	private static PlayerClaimData getOrCreate(UUID player) {
		return players.computeIfAbsent(player, p -> new PlayerClaimData());
	}

	private static void changed() {
		if (loaded != null) loaded.method_80();
	}

	/**
	 * Brings the player's record up to date when it is asked for: the claims the player owns in any
	 * world are recorded (a record is made for an owner who has none), and carpenters whose contract
	 * time has passed leave the record and are no longer trusted on those claims.
	 */
	private static void sync(UUID player) {
		if (Const.server == null) return;
		long now = Const.server.method_30002().method_8510();
		for (class_3218 world : Const.server.method_3738())
			ClaimUtils.getClaimsOwnedBy(world, player).forEach(entry -> {
				PlayerClaimData data = getOrCreate(player);
				if (data.claims.getClaims().add(entry.getValue().getOrigin())) changed();
				data.carpenters.forEach((carpenter, until) -> { if (until <= now) entry.getValue().untrust(carpenter); });
			});
		PlayerClaimData data = players.get(player);
		if (data != null && data.carpenters.values().removeIf(until -> until <= now)) changed();
	}

	/** @return the player's record, or null when the player owns no claim and nothing was recorded */
	public static @Nullable PlayerClaimData getData(UUID player) {
		sync(player);
		return players.get(player);
	}

	public static int getNumberClaims(UUID player) {
		PlayerClaimData data = getData(player);
		return data == null ? 0 : data.claims.getClaims().size();
	}

	public static @Nullable Claims getClaims(UUID player) {
		PlayerClaimData data = getData(player);
		return data == null ? null : data.claims;
	}

	public static void addClaim(UUID player, class_2338 origin) {
		getOrCreate(player).claims.getClaims().add(origin);
		changed();
	}

	/**
	 * Sets the tax deadline (a world time) of every owner of the claim whose origin is at origin
	 * in world.
	 */
	public static void setTime(long time, class_3218 world, class_2338 origin) {
		ClaimUtils.getClaimsAt(world, origin)
				.filter(entry -> entry.getValue().getOrigin().equals(origin))
				.forEach(entry -> entry.getValue().getOwners().forEach(owner -> getOrCreate(owner).time = time));
		changed();
	}

	public static void setConfiscated(UUID player, boolean confiscated) {
		getOrCreate(player).confiscated = confiscated;
		changed();
	}

	/** @return whether a tower concession already raised the claim at origin */
	public static boolean isTowered(class_2338 origin) {
		return players.values().stream().anyMatch(data -> data.towered.contains(origin));
	}

	/** Marks the claims recorded for the player (a tower concession records those it raises) as towered, or none. */
	public static void setTowered(UUID player, boolean towered) {
		PlayerClaimData data = getOrCreate(player);
		if (towered) data.towered.addAll(data.claims.getClaims());
		else data.towered.clear();
		changed();
	}

	/** Adds the carpenter, until the given world time, to whoever has the claim at origin recorded. */
	public static void addCarpenter(class_2338 origin, UUID carpenter, long until) {
		players.values().forEach(data -> {
			if (data.claims.getClaims().contains(origin)) data.carpenters.put(carpenter, until);
		});
		changed();
	}

	public static void removeCarpenter(class_2338 origin, UUID carpenter) {
		players.values().forEach(data -> {
			if (data.claims.getClaims().contains(origin)) data.carpenters.remove(carpenter);
		});
		changed();
	}
}
