/*
 * Keeps one PlayerClaimData record per player UUID and stores them all in a persistent state of
 * the overworld. get must run before changes can be saved: it loads or creates the state, which
 * clears the static map and refills it from NBT, and it remembers the state so changed() can mark
 * it dirty. Reads go through getData. getData first runs sync, which reconciles the record with
 * the GetOffMyLawn claims in every world of Const.server, so a read can also rewrite records and
 * untrust carpenters.
 */
package com.selvavia.elysium.util;

import draylar.goml.GetOffMyLawn;
import draylar.goml.api.Claim;
import draylar.goml.api.ClaimUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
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
	/**
	 * Static and shared by every instance. create() empties it, so loading a second state drops
	 * whatever the first one held.
	 */
	private static final Map<UUID, PlayerClaimData> players = new HashMap<>();
	/**
	 * Null until get runs. While it is null, changes stay in memory only and nothing is marked
	 * dirty.
	 */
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

	/**
	 * Calls create() first so old records are cleared, then turns each key of the players compound
	 * back into a UUID. A key that is not a UUID makes UUID.fromString throw and stops the load.
	 */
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
	 * world are recorded (a record is made for an owner who has none), and a recorded claim now owned
	 * by others leaves it, as does an owner-less one unless the player's claims are confiscated (the
	 * ban records them owner-less). Carpenters whose contract time has passed leave the record and are
	 * no longer trusted on the player's claims.
	 */
	private static void sync(UUID player) {
		if (Const.server == null) return;
		// Carpenter contracts are measured against the overworld's time, whichever world the claim
		// lies in.
		long now = Const.server.method_30002().method_8510();
		PlayerClaimData known = players.get(player);
		Set<class_2338> owned = new HashSet<>(), others = new HashSet<>();
		for (class_3218 world : Const.server.method_3738())
			GetOffMyLawn.CLAIM.get(world).getClaims().entries().forEach(entry -> {
				Claim claim = entry.getValue();
				if (claim.isOwner(player)) {
					owned.add(claim.getOrigin());
					// Expired carpenters are untrusted here, before the step below removes them
					// from the map; after that removal the record would no longer name them.
					if (known != null) known.carpenters.forEach((carpenter, until) -> { if (until <= now) claim.untrust(carpenter); });
				} else if (!claim.getOwners().isEmpty() || known == null || !known.confiscated) others.add(claim.getOrigin());
			});
		// A record is created only for a player who owns a claim. With no claims and no record
		// there is nothing to bring up to date.
		PlayerClaimData data = owned.isEmpty() ? known : getOrCreate(player);
		if (data == null) return;
		// Origins are bare positions without a world, so a position the player owns in any world
		// keeps its entry. Example: with record {A, B}, where A is still owned and B now belongs
		// to someone else, B is removed; a newly owned C is added on the next line.
		boolean changed = data.claims.getClaims().removeIf(origin -> others.contains(origin) && !owned.contains(origin));
		changed |= data.claims.getClaims().addAll(owned);
		// Expired carpenters are dropped on every sync. The state is marked dirty only when this
		// removal or the claim set changed something.
		if (data.carpenters.values().removeIf(until -> until <= now) || changed) changed();
	}

	/** @return the player's record, or null when the player owns no claim and nothing was recorded */
	public static @Nullable PlayerClaimData getData(UUID player) {
		sync(player);
		return players.get(player);
	}

	/**
	 * Returns 0 both for a player without a record and for one whose record is empty.
	 */
	public static int getNumberClaims(UUID player) {
		PlayerClaimData data = getData(player);
		return data == null ? 0 : data.claims.getClaims().size();
	}

	public static @Nullable Claims getClaims(UUID player) {
		PlayerClaimData data = getData(player);
		return data == null ? null : data.claims;
	}

	public static void addClaim(UUID player, class_2338 origin) {
		sync(player);
		// sync runs first so the record is current. Adding an origin that is already present
		// leaves the set as it is but still marks the state dirty.
		getOrCreate(player).claims.getClaims().add(origin);
		changed();
	}

	/**
	 * Sets the tax deadline (a world time) of every owner of the claim whose origin is at origin
	 * in world.
	 */
	public static void setTime(long time, class_3218 world, class_2338 origin) {
		// getClaimsAt yields every claim covering the position, so the filter keeps only claims
		// whose origin is exactly origin. Every owner of such a claim gets a record, even one who
		// had none.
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
		// Searches every player's towered set, so a claim raised by anyone counts.
		return players.values().stream().anyMatch(data -> data.towered.contains(origin));
	}

	/** Records the claim at origin, which a tower concession of the player raised, as towered. */
	public static void setTowered(UUID player, class_2338 origin) {
		// addClaim marks the state dirty before the towered set changes. That single flag covers
		// both changes, because the whole set is written at the next save.
		addClaim(player, origin);
		getOrCreate(player).towered.add(origin);
	}

	/** Adds the carpenter, until the given world time, to whoever has the claim at origin recorded. */
	public static void addCarpenter(class_2338 origin, UUID carpenter, long until) {
		// Every record that lists the origin gets the carpenter, so co-owners share the contract.
		// A second call for the same carpenter replaces the end time.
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
