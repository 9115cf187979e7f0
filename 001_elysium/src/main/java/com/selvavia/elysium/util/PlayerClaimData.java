/*
 * Holds the fields of one player's record and converts them to and from one NBT compound. The
 * fields are package-private so ClaimSaverAndLoader changes them directly. Other code reads them
 * through the getters, and getCarpenters returns the live map.
 */
package com.selvavia.elysium.util;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2487;

/**
 * What is recorded about one player's claims: their origins, whether they were confiscated,
 * the claims a tower concession raised, the world time until which their taxes are paid
 * (0: no deadline) and the carpenters working on them, each with the world time its contract ends.
 */
public class PlayerClaimData {
	final Claims claims = new Claims();
	boolean confiscated = false;
	final Set<class_2338> towered = new LinkedHashSet<>();
	long time = 0;
	final Map<UUID, Long> carpenters = new HashMap<>();

	public boolean isConfiscated() {
		return confiscated;
	}

	public Map<UUID, Long> getCarpenters() {
		return carpenters;
	}

	public long getTime() {
		return time;
	}

	class_2487 toNbt() {
		class_2487 nbt = new class_2487();
		nbt.method_10539("claims", Claims.toArray(claims.getClaims()));
		nbt.method_10556("confiscated", confiscated);
		nbt.method_10539("towered", Claims.toArray(towered));
		nbt.method_10544("time", time);
		class_2487 carpentersNbt = new class_2487();
		// Each carpenter is stored under its UUID string, with the world time its contract ends as
		// the value.
		carpenters.forEach((carpenter, until) -> carpentersNbt.method_10544(carpenter.toString(), until));
		nbt.method_10566("carpenters", carpentersNbt);
		return nbt;
	}

	/**
	 * Missing keys read as empty arrays, false, 0 and an empty compound, so a record saved without
	 * some field loads with defaults. A carpenter key that is not a UUID makes UUID.fromString
	 * throw.
	 */
	static PlayerClaimData fromNbt(class_2487 nbt) {
		PlayerClaimData data = new PlayerClaimData();
		Claims.fromArray(nbt.method_10561("claims"), data.claims.getClaims());
		data.confiscated = nbt.method_10577("confiscated");
		Claims.fromArray(nbt.method_10561("towered"), data.towered);
		data.time = nbt.method_10537("time");
		class_2487 carpentersNbt = nbt.method_10562("carpenters");
		for (String carpenter : carpentersNbt.method_10541())
			data.carpenters.put(UUID.fromString(carpenter), carpentersNbt.method_10537(carpenter));
		return data;
	}
}
