/*
 * Static helpers for the mod: item tag keys, claim and permission checks, player statistics,
 * LuckPerms nickname lookups, lore edits and custom packets sent to players. Six methods walk
 * every .dat file in the folder that Const.server resolves from class_5218.field_24182, where each
 * file is named by a player UUID. All but getOnlyActivePlayers read the origin layers from each
 * file's NBT, and four of the six keep only players whose play time passes isActive. Nicknames are
 * stored as LuckPerms node keys of the form meta.elysium:nickname.<name>, and several methods
 * block until the user load or search finishes. Two methods fetch remote text over HTTP with
 * five-second timeouts, and the ban, kick and send helpers only write and send a packet.
 */
package com.selvavia.elysium.util;

import com.selvavia.elysium.Elysium;
import com.selvavia.elysium.api.ElysiumAdmin;
import com.selvavia.elysium.command.ElysiumCommand;
import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.item.interfaces.NotGemmable;
import com.selvavia.elysium.util.origin_utils.OriginClass;
import com.selvavia.elysium.util.origin_utils.OriginLevel;
import com.google.gson.JsonObject;
import com.jamieswhiteshirt.rtree3i.Entry;

import dev.latvian.mods.kubejs.util.Tags;

import draylar.goml.api.Claim;
import draylar.goml.api.ClaimBox;
import draylar.goml.api.ClaimUtils;
import draylar.goml.registry.GOMLBlocks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import me.lucko.fabric.api.permissions.v0.Permissions;
import me.lucko.luckperms.common.bulkupdate.comparison.Constraint;
import me.lucko.luckperms.common.bulkupdate.comparison.StandardComparison;
import me.lucko.luckperms.common.node.matcher.ConstraintNodeMatcher;
import me.lucko.luckperms.common.node.matcher.StandardNodeMatchers;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;
import net.luckperms.api.node.Node;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2507;
import net.minecraft.class_2540;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_267;
import net.minecraft.class_2680;
import net.minecraft.class_269;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3545;
import net.minecraft.class_4076;
import net.minecraft.class_5218;
import net.minecraft.class_6862;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.Unmodifiable;

public class Util {
	public static final class_2583 TOOLTIP_STYLE = class_2583.field_24360.method_27706(class_124.field_1063).method_10978(true);

	/**
	 * Any first use of Util initialises this field, so if no container named elysium is loaded,
	 * class initialisation fails and every helper here becomes unusable.
	 */
	public static final ModContainer CONTAINER = FabricLoader.getInstance().getModContainer("elysium").orElseThrow();                       // yes this can crash you
	/**
	 * Only tag keys are built here; which items belong to each tag comes from the loaded tag data.
	 */
	public static final class_6862<class_1792> ELYSIUM_DROPS = class_6862.method_40092(class_2378.field_25108, new class_2960("elysium", "drops"));
	public static final class_6862<class_1792> FOOD_T0 = class_6862.method_40092(class_2378.field_25108, new class_2960("elysium", "food_t0"));
	public static final class_6862<class_1792> FOOD_T1 = class_6862.method_40092(class_2378.field_25108, new class_2960("elysium", "food_t1"));
	public static final class_6862<class_1792> FOOD_T2 = class_6862.method_40092(class_2378.field_25108, new class_2960("elysium", "food_t2"));
	public static final class_6862<class_1792> FOOD_T3 = class_6862.method_40092(class_2378.field_25108, new class_2960("elysium", "food_t3"));
	public static final class_6862<class_1792> FOOD_T4 = class_6862.method_40092(class_2378.field_25108, new class_2960("elysium", "food_t4"));
	public static final class_6862<class_1792> FOOD_T5 = class_6862.method_40092(class_2378.field_25108, new class_2960("elysium", "food_t5"));
	public static final class_6862<class_1792> BOOZE = class_6862.method_40092(class_2378.field_25108, new class_2960("elysium", "drinks"));
	public static final class_6862<class_1792> BEER = class_6862.method_40092(class_2378.field_25108, new class_2960("elysium", "beer"));

	public static final class_6862<class_1792> MINEABLE_DAMAGE = class_6862.method_40092(class_2378.field_25108, new class_2960("elysium", "mineable_damage"));

	// in all gem tags it is INCLUDED in No gem tag it is EXCLUDED (no_gems allows you to exclude items from receiving gem modifiers)
	public static final class_6862<class_1792> ALL_GEMS = class_6862.method_40092(class_2378.field_25108, new class_2960("elysium", "all_gems"));
	/**
	 * rankItem treats an item in this tag the same as a NotGemmable item: it keeps the item's tier
	 * but reports ModifierType.NONE.
	 */
	public static final class_6862<class_1792> NO_GEMS = class_6862.method_40092(class_2378.field_25108, new class_2960("elysium", "no_gems"));

	/**
	 * Packs the four channels into one ARGB int, alpha highest. Example: toColor(255, 128, 0, 255)
	 * gives 0xFFFF8000. Each channel is masked to 8 bits first, so 256 becomes 0 instead of
	 * spilling into the next channel.
	 */
	public static int toColor(final int red, final int green, final int blue, final int alpha) {
		return (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF);
	}

	/**
	 * Searches two boxes that form a cross around the origin. The first is widened by val*16 on
	 * both sides along the first coordinate, the second along the third, and both span heights -70
	 * to 400. With val 0 both boxes reduce to the origin's own cell. A claim that reaches into
	 * both boxes appears once for each box.
	 */
	public static List<Entry<ClaimBox, Claim>> sonoAttaccato(class_1937 world, class_2338 origin, int val, UUID player) {
		class_4076 center = class_4076.method_18682(origin);
		class_4076 start = class_4076.method_18682(new class_2338(center.method_19527() - val * 16, -70, center.method_19529()));
		class_4076 end = class_4076.method_18682(new class_2338(center.method_19530() + val * 16, 400, center.method_19532()));

		// Only claims whose owner set contains the given UUID are kept; claims where the player is
		// merely trusted are dropped.
		List<Entry<ClaimBox, Claim>> claims = ClaimUtils.getClaimsInBox(world, start.method_19768(), end.method_19768())
				.filter(claimBoxClaimEntry -> claimBoxClaimEntry.getValue().getOwners().contains(player))
				.collect(Collectors.toList());

		// The second box reuses the center's range on the first coordinate and stretches along the
		// third, completing the cross.
		start = class_4076.method_18682(new class_2338(center.method_19527(), -70, center.method_19529() - val * 16));
		end = class_4076.method_18682(new class_2338(center.method_19530(), 400, center.method_19532() + val * 16));
		claims.addAll(ClaimUtils.getClaimsInBox(world, start.method_19768(), end.method_19768())
				.filter(claimBoxClaimEntry -> claimBoxClaimEntry.getValue().getOwners().contains(player))
				.collect(Collectors.toList()));

		return claims;
	}

	/**
	 * Colored text of a position that teleports to it when clicked
	 */
	@NotNull
	public static class_2561 position(final @NotNull class_2338 pos) {
		// The displayed text turns the comma-separated short form into spaces, so a position at
		// 10, 64, -3 shows as "10 64 -3". Clicking runs "/tp @s 10 64 -3", which only succeeds for
		// a player allowed to use /tp.
		return class_2561.method_43470(pos.method_23854().replace(", ", " "))
				.method_10862(
						class_2583.field_24360
								.method_10958(new class_2558(class_2558.class_2559.field_11750, "/tp @s %s %s %s".formatted(pos.method_10263(), pos.method_10264(), pos.method_10260())))
								.method_27706(class_124.field_1060)
				);
	}

	public static Path getJarPath() {
		Path root = CONTAINER.getRoot();
		String path = root.toUri().toString();
		if (path.startsWith("jar:file")) {
			// strip the "jar:" prefix and the trailing "!/", and read what is left as a file URI
			root = Path.of(URI.create(path.substring(4, path.length()-2)));
		}
		return root;
	}

	/**
	 * Returns the data of the first quiver found, so a quiver in the main inventory wins over one
	 * in the offhand. Returns null when the player carries none.
	 */
	public static @Nullable QuiverItem.Data getQuiverData(final @NotNull class_1657 player) {
		// Search main inventory first
		for (class_1799 stack : player.method_31548().field_7547) {
			if (stack.method_7909() instanceof QuiverItem)
				return QuiverItem.getQuiverData(stack);
		}

		// Search offhand if the quiver wasn't in the main inventory
		for (class_1799 stack : player.method_31548().field_7544) {
			if (stack.method_7909() instanceof QuiverItem)
				return QuiverItem.getQuiverData(stack);
		}

		return null;
	}

	public static boolean isOverworld(final @NotNull class_3218 world) {
		// Compares references with the world the server returns for field_25179, so only that
		// exact instance matches.
		return world == world.method_8503().method_3847(class_3218.field_25179);
	}

	/**
	 * Matches a block state whose block is the first element of the ADMIN_CLAIM_ANCHOR pair.
	 */
	public static boolean isAdminClaim(final @NotNull class_2680 claim) {
		return claim.method_26204() == GOMLBlocks.ADMIN_CLAIM_ANCHOR.getFirst();
	}

	/**
	 * Same test as the block-state overload, applied to the claim's recorded type.
	 */
	public static boolean isAdminClaim(final @NotNull Claim claim) {
		return claim.getType() == GOMLBlocks.ADMIN_CLAIM_ANCHOR.getFirst();
	}

	public static boolean isAdmin(final @NotNull class_1657 player) {
		return OriginClass.isAdmin(player);
	}

	/**
	 * Callers must expect a RuntimeException instead of null when OriginClass reports no class.
	 */
	public static String getClass(final @NotNull class_1657 player) {
		String origin = OriginClass.getClassOrNull(player);
		if (origin == null)
			throw new RuntimeException("elysium:class was null, this is a known issue");
		return origin;
	}

	public static boolean isAdmin(final @NotNull class_1309 player) {
		return OriginClass.isAdmin(player);
	}

	public static boolean isOp(class_1657 player) {
		return ElysiumAdmin.isOP( player );
	}

	/**
	 * Cache of whitelist lines. It stays null until a fetch succeeds, so a failed fetch is retried
	 * on the next call.
	 */
	private static ArrayList<String> permitted = null;
	/**
	 * The first call blocks for up to two five-second timeouts while it downloads the list. A demo
	 * session is always refused, even once the list is cached. Lines are compared as whole
	 * strings, so the UUID must match a line exactly.
	 */
	public static boolean isPermitted(boolean demo, String uuid) {
		if (permitted != null) {
			return !demo && permitted.contains(uuid);
		}

		String whitelist = "https://files.example/utils/uuid_whitelist.txt";
		try {
			URL obj = new URL(whitelist);
			HttpURLConnection connection = (HttpURLConnection) obj.openConnection();
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);

			BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			ArrayList<String> lines = new ArrayList<>();
			String inputLine;

			while ((inputLine = in.readLine()) != null) {
				lines.add(inputLine);
			}
			in.close();

			// The list is cached before the demo check, so a demo call still fills the cache for
			// later calls.
			permitted = lines;
			if (demo)
				return false;
			return lines.contains(uuid);

		} catch (Exception e) {
			// Any network or read failure counts as not permitted.
			return false;
		}
	}

	/**
	 * Counts classes and factions together in one map keyed by the short origin name. A class and
	 * a faction with the same name therefore add to one shared entry. The result is empty when
	 * there is no server or the folder cannot be listed.
	 */
	public static HashMap<String, Integer> getCensus() {
		if (Const.server == null)
			return new HashMap<>();

		HashMap<String, Integer> values = new HashMap<>();
		String[] players = Const.server.method_27050(class_5218.field_24182).toFile().list();
		if (players != null) {
			for (String player : players) {
				if (!player.endsWith(".dat_old")) {
					if (player.endsWith(".dat")) {
						try {
							// A file that fails to read is reported and skipped, and counting goes
							// on with the remaining files.
							class_2487 nbt = class_2507.method_30613(Const.server.method_27050(class_5218.field_24182).resolve(player).toFile());
							// NBT list type 10 asks for compound entries. Each entry carries a
							// Layer id and the Origin chosen on that layer.
							class_2499 list = nbt.method_10562("cardinal_components").method_10562("origins:origin").method_10554("OriginLayers", 10);
							for (int i = 0; i < list.size(); ++i) {
								if (list.method_10602(i).method_10558("Layer").equalsIgnoreCase("elysium:class")) {
									// Strips the prefix and any slash-digit part. For example,
									// elysium:class/warrior/3 becomes warrior, so all levels of a
									// class count together.
									String c = list.method_10602(i).method_10558("Origin").replace("elysium:class/", "").replaceAll("/[0-9]", "");
									values.put(c, values.getOrDefault(c, 0) + 1);
								} else if (list.method_10602(i).method_10558("Layer").equalsIgnoreCase("elysium:faction")) {
									String f = list.method_10602(i).method_10558("Origin").replace("elysium:faction/", "");
									values.put(f, values.getOrDefault(f, 0) + 1);
								}
							}
						} catch (IOException ignored) {
							System.out.println("Error LOADING file " + player);
						}
					}
				}
			}
			return values;
		}
		return new HashMap<>();
	}

	/**
	 * Same census as getCensus, but only for players that pass isActive, and class variants are
	 * folded together as well.
	 */
	public static HashMap<String, Integer> getActivePlayers() {
		if (Const.server == null)
			return new HashMap<>();

		HashMap<String, Integer> values = new HashMap<>();
		String[] players = Const.server.method_27050(class_5218.field_24182).toFile().list();
		if (players != null) {
			for (String player : players) {
				if (!player.endsWith(".dat_old")) {
					if (player.endsWith(".dat")) {
						// The file name without .dat must parse as a UUID; a file named otherwise
						// throws an IllegalArgumentException that is not caught here.
						if (isActive(UUID.fromString(player.replace(".dat", "")))) {
							try {
								class_2487 nbt = class_2507.method_30613(Const.server.method_27050(class_5218.field_24182).resolve(player).toFile());
								class_2499 list = nbt.method_10562("cardinal_components").method_10562("origins:origin").method_10554("OriginLayers", 10);
								for (int i = 0; i < list.size(); ++i) {
									if (list.method_10602(i).method_10558("Layer").equalsIgnoreCase("elysium:class")) {
										// Example: elysium:class/mage/fire/4 becomes mage/fire/4,
										// then mage/fire, then mage, so the frost, fire and holy
										// variants share one count.
										String c = list.method_10602(i).method_10558("Origin").replace("elysium:class/", "").replaceAll("/[0-9]", "").replace("/frost", "").replace("/fire", "").replace("/holy", "");
										values.put(c, values.getOrDefault(c, 0) + 1);
									} else if (list.method_10602(i).method_10558("Layer").equalsIgnoreCase("elysium:faction")) {
										String f = list.method_10602(i).method_10558("Origin").replace("elysium:faction/", "");
										values.put(f, values.getOrDefault(f, 0) + 1);
									}
								}
							} catch (IOException ignored) {
								System.out.println("Error LOADING file " + player);
							}
						}
					}
				}
			}
			return values;
		}
		return new HashMap<>();
	}

	/**
	 * Counts active players per class whose class origin is level 5 or higher and whose xp-total
	 * score reaches T5plusXpThreshold. The score is looked up by the player's LuckPerms nickname,
	 * not by the player's account name.
	 */
	public static HashMap<String, Integer> getActiveT5plusCountByClass() {
		var t5plus = new HashMap<String, Integer>();
		if (Const.server == null)
			return t5plus;
		var playersFileList = Const.server.method_27050(class_5218.field_24182).toFile().list();
		if (playersFileList == null)
			return t5plus;
		for (var playerUuid : playersFileList) {
			if (!playerUuid.endsWith(".dat_old") && playerUuid.endsWith(".dat") && isActive(UUID.fromString(playerUuid.replace(".dat", "")))) {
				try {
					var nbt = class_2507.method_30613(Const.server.method_27050(class_5218.field_24182).resolve(playerUuid).toFile());
					var list = nbt.method_10562("cardinal_components").method_10562("origins:origin").method_10554("OriginLayers", 10);
					for (int i = 0; i < list.size(); ++i) {
						var compound = list.method_10602(i);
						if (compound.method_10558("Layer").equalsIgnoreCase("elysium:class")) {
							var originClass = compound.method_10558("Origin");
							var playerClass = OriginClass.getClassFromString(originClass);
							// The break leaves this player's layer list at once, so no further
							// layers of the player are examined.
							if (playerClass.isEmpty() || OriginLevel.getLevel(originClass) < 5)
								break;
							// This blocks on LuckPerms. A player without a nickname node raises
							// IndexOutOfBoundsException, which is logged below and only skips that
							// player.
							String playerName = Util.getElysiumName(UUID.fromString(playerUuid.replace(".dat", "")));
							var scoreboard = Const.server.method_3845();
							int xp = scoreboard.method_1180(playerName, scoreboard.method_1170("xp-total")).method_1126();
							// Example: with the default threshold of 388005, a score of 388004 is
							// not counted and 388005 is.
							if (xp >= T5plusXpThreshold) {
								t5plus.merge(playerClass.get(), 1, Integer::sum);
							}
						}
					}
				} catch (IOException e) {
					Elysium.LOGGER.error("Failed to read playerdata for {}", playerUuid);
				} catch (ExecutionException|InterruptedException|IndexOutOfBoundsException e) {
					Elysium.LOGGER.error("Failed to get Luckperms user, {}", e.getMessage());
				}
			}
		}
		return t5plus;
	}
	/**
	 * Blocks until LuckPerms loads the user, then returns the text after the prefix of the first
	 * matching node key; for example, meta.elysium:nickname.Aria gives Aria. It throws
	 * IndexOutOfBoundsException when no such node exists.
	 */
	public static String getElysiumName(UUID playerUuid) throws ExecutionException, InterruptedException {
		var user = LuckPermsProvider.get().getUserManager().loadUser(playerUuid);
		var currentUser = user.get();
		return currentUser.getNodes().stream().filter(node -> node.getKey().contains("meta.elysium:nickname.")).toList().get(0).getKey().replace("meta.elysium:nickname.", "");
	}
	public static String getElysiumName(class_3222 player) throws ExecutionException, InterruptedException {
		return getElysiumName(player.method_5667());
	}
	/**
	 * Default threshold used by getActiveT5plusCountByClass; the setter replaces it for the rest
	 * of the run.
	 */
	private static int T5plusXpThreshold = 388005;
	public static void setT5plusXpThreshold(int value) {
		T5plusXpThreshold = value;
	}
	/**
	 * Lists the nicknames of active players. A player whose user fails to load or who has no
	 * nickname node is skipped silently.
	 */
	public static List<String> getOnlyActivePlayers() {
		if (Const.server == null)
			return new ArrayList<>();

		List<String> toReturn = new ArrayList<>();
		String[] playersFileList = Const.server.method_27050(class_5218.field_24182).toFile().list();
		if (playersFileList != null) {
			for (String player : playersFileList) {
				if (!player.endsWith(".dat_old") && player.endsWith(".dat") && isActive(UUID.fromString(player.replace(".dat", "")))) {
					CompletableFuture<User> user = LuckPermsProvider.get().getUserManager().loadUser(UUID.fromString(player.replace(".dat", "")));
					try {
						User currentUser = user.get();
						if (currentUser != null) {
							toReturn.add(currentUser.getNodes().stream().filter(node -> node.getKey().contains("meta.elysium:nickname.")).toList().get(0).getKey().replace("meta.elysium:nickname.", ""));
						}
					} catch (Exception ignored) {}
				}
			}
			return toReturn;
		}
		return new ArrayList<>();
	}

	/**
	 * Sums a weight over active players whose faction origin contains the given text. Each match
	 * adds the class level plus one.
	 */
	public static int getWeightedFaction(String faction) {
		if (Const.server == null)
			return 0;

		int value = 0;
		String[] players = Const.server.method_27050(class_5218.field_24182).toFile().list();
		if (players != null) {
			for (String player : players) {
				if (!player.endsWith(".dat_old") && player.endsWith(".dat")) {
					if (isActive(UUID.fromString(player.replace(".dat", "")))) {
						try {
							class_2487 nbt = class_2507.method_30613(Const.server.method_27050(class_5218.field_24182).resolve(player).toFile());
							class_2499 list = nbt.method_10562("cardinal_components").method_10562("origins:origin").method_10554("OriginLayers", 10);
							// rank is reset for each player and is only set by a class layer that
							// comes before the faction layer in the list; otherwise that faction
							// match adds just 1.
							int rank = 0;
							for (int i = 0; i < list.size(); ++i) {
								if (list.method_10602(i).method_10558("Layer").equalsIgnoreCase("elysium:class")) {
									// The level is the last character of the class origin.
									// Wanderers keep rank 0, and a non-digit gives -1, so the
									// match adds 0.
									if (!list.method_10602(i).method_10558("Origin").contains("wanderer"))
										rank = Character.digit(list.method_10602(i).method_10558("Origin").charAt(list.method_10602(i).method_10558("Origin").length() - 1), 10);
								} else if (list.method_10602(i).method_10558("Layer").equalsIgnoreCase("elysium:faction")) {
									String f = list.method_10602(i).method_10558("Origin").replace("elysium:faction/", "");
									// This is a substring test on the full origin, so the faction
									// text can match more than one faction id.
									if (list.method_10602(i).method_10558("Origin").contains(faction)) value += rank + 1;
								}
							}
						} catch (IOException ignored) {
							System.out.println("Error LOADING file " + player);
						}
					}
				}
			}
			return value;
		}
		return 0;
	}

	/**
	 * Adds up every recorded session of the player in TimeSaverAndLoader.playerTimes. A player
	 * counts as active at 7200 seconds, which is two hours, or more.
	 */
	public static boolean isActive(UUID uuid) {
		Collection<PlayerTime> c = TimeSaverAndLoader.playerTimes.stream().filter(playerTime -> playerTime.player.equals(uuid)).toList();
		long sum = 0;
		for (PlayerTime playerTime : c) {
			sum += playerTime.seconds;
		}
		return sum >= 2 * 60 * 60;
	}

	/**
	 * Calls method_1124(-1) on every score above zero in the karma objective and returns how many
	 * scores it touched. It returns 0 when there is no server.
	 */
	public static int karmaRecharge(){
		int counter = 0;
		if (Const.server != null) {
			Collection<class_267> scores = Const.server.method_3845().method_1184(Const.server.method_3845().method_1165("karma"));
			for (class_267 s : scores) {
				if (s.method_1126() > 0) {
					s.method_1124(-1);
					counter++;
				}
			}
		}
		return counter;
	}

	/**
	 * Checks the groups in a fixed order and returns the first tier that matches, so a player in
	 * several groups gets the earliest one listed. If none match, or the permission is undefined,
	 * the player is UTENTE.
	 */
	public static PatreonEnum checkPatreon(class_1297 entity) {
		String group = "group.discordloom:";
		if (Permissions.check(entity, group + "1299019958654603337", false)) {
			return PatreonEnum.VIANDANTE;
		} else if (Permissions.check(entity, group + "1299020059959758959", false)) {
			return PatreonEnum.CITTADINO;
		} else if (Permissions.check(entity, group + "1299020135117619210", false)) {
			return PatreonEnum.NOBILE;
		} else if (Permissions.check(entity, group + "1299398571413737533", false)) {
			return PatreonEnum.FONDATORE;
		}
		return PatreonEnum.UTENTE;
	}

	public static class_3545<ModifierType, Integer> rankItem(class_1799 stack){
		// This is a reference check against the empty-stack constant; a stack that is empty by
		// count but is another instance goes on to the tag scan.
		if (stack == class_1799.field_8037) return new class_3545<>(ModifierType.NONE, -1);
		List<class_6862<class_1792>> tags = Tags.byItemStack(stack).toList();
		for (class_6862<class_1792> tag : tags) {
			if (tag.comp_327().method_12836().equalsIgnoreCase("elysium")) {
				// Only tags in the elysium namespace whose path ends in a digit are used, and that
				// digit becomes the tier, so tiers run from 0 to 9.
				if (Character.isDigit(tag.comp_327().method_12832().charAt(tag.comp_327().method_12832().length()-1))) {
					String id = tag.comp_327().toString();
					final int tier = Character.digit(id.charAt(id.length()-1), 10);
					// Items excluded from gems keep their tier but get no modifier type.
					if (stack.method_7909() instanceof NotGemmable || stack.method_31573(NO_GEMS)) {
						return new class_3545<>(ModifierType.NONE, tier);
					} else {
						// The first matching tag decides the result. Within it, the order of
						// ModifierType.values() sets precedence. For example,
						// elysium:weapons/class/hunter/t2 gives RANGED with tier 2.
						for (ModifierType type : ModifierType.values()) {
							if (type == ModifierType.MELEE && (id.contains("weapons") && !id.contains("weapons/class/hunter") && !id.contains("weapons/class/mage"))) {
								return new class_3545<>(type, tier);
							} else if (type == ModifierType.RANGED && id.contains("weapons/class/hunter")) {
								return new class_3545<>(type, tier);
							} else if (type == ModifierType.MAGE && id.contains("weapons/class/mage")) {
								return new class_3545<>(type, tier);
							} else if (id.contains("armor/class/mage")) {
								return new class_3545<>(ModifierType.ARMOR, tier);
							} else if (type != ModifierType.NONE && id.contains(type.method_15434())) {
								return new class_3545<>(type, tier);
							}
						}
					}
				}
			}
		}
		return new class_3545<>(ModifierType.NONE, -1);
	}
	/**
	 * Lists the nicknames of all players, active or not, whose faction equals the given name,
	 * ignoring case. Lookup failures for a single player are skipped.
	 */
	public static List<String> listFaction(String faction) {
		if (Const.server == null)
			return new ArrayList<>();

		List<String> values = new ArrayList<>();
		String[] players = Const.server.method_27050(class_5218.field_24182).toFile().list();
		if (players != null) {
			Elysium.LOGGER.info("Num players {}", players.length);
			for (String player : players) {
				if (!player.endsWith(".dat_old")) {
					if (player.endsWith(".dat")) {
						try {
							class_2487 nbt = class_2507.method_30613(Const.server.method_27050(class_5218.field_24182).resolve(player).toFile());
							class_2499 list = nbt.method_10562("cardinal_components").method_10562("origins:origin").method_10554("OriginLayers", 10);
							for (int i = 0; i < list.size(); ++i) {
								if (list.method_10602(i).method_10558("Layer").equalsIgnoreCase("elysium:faction")) {
									String f = list.method_10602(i).method_10558("Origin").replace("elysium:faction/", "");
									if (f.equalsIgnoreCase(faction)) {
										CompletableFuture<User> user = LuckPermsProvider.get().getUserManager().loadUser(UUID.fromString(player.replace(".dat", "")));
										try {
											User u = user.get();
											if (u != null) {
												try {
													values.add(u.getNodes().stream().filter(node -> node.getKey().contains("meta.elysium:nickname.")).toList().get(0).getKey().replace("meta.elysium:nickname.", ""));
												} catch (Exception ignored) {}
											}
										} catch (Exception ignored) {}
									}
								}
							}
						} catch (IOException ignored) {
							System.out.println("Error LOADING file " + player);
						}
					}
				}
			}
			Elysium.LOGGER.info("List user of faction: {}", values);
			return values;
		}
		return new ArrayList<>();
	}

	/**
	 * Client-only: hands a fixed link to the platform opener from class_156.method_668.
	 */
	@Environment(EnvType.CLIENT)
	public static void openPatreonLink() {
		class_156.method_668().method_670("https://patreon.example/project");
	}

	/**
	 * Returns the first line of the text at the URL given by the elysium.serverUrl system
	 * property, or at a built-in default when the property is not set. It returns an empty string
	 * on any failure, including an empty response.
	 */
	public static String getIp() {
		String serverUrl = System.getProperty("elysium.serverUrl", "https://files.example/utils/server.txt");
		try {
			URL obj = new URL(serverUrl);
			URLConnection connection = obj.openConnection();
			// The GET method is only set for HTTP connections, so a non-HTTP URL such as file: can
			// also be read.
			if (connection instanceof HttpURLConnection http) http.setRequestMethod("GET");
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);

			BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			ArrayList<String> lines = new ArrayList<>();
			String inputLine;

			while ((inputLine = in.readLine()) != null) {
				lines.add(inputLine);
			}
			in.close();
			return lines.get(0);

		} catch (Exception e) {
			return "";
		}
	}
	/**
	 * Changes only the lore held in memory, and a lore line already listed for the item is not
	 * added twice; saveLore writes the data out.
	 */
	public static void addLore(String itemId, String lore) {
		try {
			ArrayList<String> list = Config.getLoreData().items.get(itemId);
			if (list == null) {
				// List.of is wrapped in a new ArrayList because later calls add to this same list,
				// and the List.of result cannot be changed.
				Config.getLoreData().items.put(itemId, new ArrayList<>(List.of(lore)));
			} else {
				if (!list.contains(lore)) {
					Config.getLoreData().items.get(itemId).add(lore);
				}
			}
		} catch (Exception e) {
			Elysium.LOGGER.warn("ERROR while adding lore");
			e.printStackTrace();
		}
	}

	public static void saveLore() {
		Config.saveLore();
	}
	/**
	 * Removes, from every item, each lore line containing the search text. Items keep their keys
	 * even when their list becomes empty.
	 */
	public static void removeAllLoreWith(String search) {
		Config.getLoreData().items.forEach((s, strings) -> {
			// Matches are collected first and removed afterwards, so the list is not changed while
			// it is being iterated.
			ArrayList<String> toRemove = new ArrayList<>();
			strings.forEach(s1 -> {
				if (s1.contains(search)) {
					toRemove.add(s1);
				}
			});
			strings.removeAll(toRemove);
		});
	}


	// luckperms
	/**
	 * Returns Minecraft name from elysium name (from luckperms)
	 *
	 * @param name elysium name
	 */
	@Environment(EnvType.SERVER)
	public static String nomeMinecraft(String name) {
		// The search needs an exact node key, so the nickname is case- and text-exact. join blocks
		// until LuckPerms finishes searching all users.
		final ConstraintNodeMatcher<Node> matcher = StandardNodeMatchers.of(Constraint.of(
				StandardComparison.EQUAL, "meta.elysium:nickname." + name
		));

		final @Unmodifiable Map<UUID, Collection<Node>> matchedUsers = LuckPermsProvider
				.get().getUserManager().searchAll(matcher).join();

		if (!matchedUsers.isEmpty()) {
			try {
				// All matched users are passed on, and the result's name field is read. Any
				// failure there returns null, just as no match does.
				JsonObject jsonObject = ElysiumCommand.getOnlineData(matchedUsers);
				return jsonObject.get("name").getAsString();
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}


	/**
	 * Returns uuid from elysium name (from luckperms)
	 *
	 * @param name elysium name
	 */
	@Environment(EnvType.SERVER)
	public static UUID getUUID(String name) {
		final ConstraintNodeMatcher<Node> matcher = StandardNodeMatchers.of(Constraint.of(
				StandardComparison.EQUAL, "meta.elysium:nickname." + name
		));

		final @Unmodifiable Map<UUID, Collection<Node>> matchedUsers = LuckPermsProvider
				.get().getUserManager().searchAll(matcher).join();

		if (!matchedUsers.isEmpty()) {
			// When several users share the nickname, which UUID comes first depends on the map's
			// iteration order.
			return matchedUsers.keySet().stream().findFirst().get();
		}
		return null;
	}


	/**
	 * Returns elysium name from uuid (from luckperms)
	 *
	 * @param uuid UUID of the player
	 */
	@Environment(EnvType.SERVER)
	public static String nameElysium(UUID uuid) {
		// Same lookup as getElysiumName, but returns null instead of throwing when the user or the
		// nickname node is missing.
		CompletableFuture<User> user = LuckPermsProvider.get().getUserManager().loadUser(uuid);
		try {
			User u = user.get();
			if (u != null) {
				try {
					return u.getNodes().stream().filter(
							node -> node.getKey().contains("meta.elysium:nickname.")
					).toList().get(0).getKey().replace("meta.elysium:nickname.", "");
				} catch (Exception ignored) { }
			}
		} catch (Exception ignored) { }
		return null;
	}

	/**
	 * Return computed limit - value, never below zero
	 *
	 * @param serverPlayer Player for get value
	 * @param nameScoreboard Name of Scoreboard objective
	 */
	public static int scoreboardResultLimits(class_3222 serverPlayer, String nameScoreboard) {
		// The limit is the score held by the entry named nameScoreboard in the limits objective,
		// and the value is the player's own score in the nameScoreboard objective. Example: limit
		// 10 with value 3 gives 7, and value 12 gives 0.
		class_269 scoreboard = serverPlayer.method_5682().method_3845();

		final int max = scoreboard.method_1180(nameScoreboard, scoreboard.method_1165("limits")).method_1126();
		final int value = scoreboard.method_1180(serverPlayer.method_5477().getString(), scoreboard.method_1165(nameScoreboard)).method_1126();

		return Math.max(max - value, 0);
	}


	//ANTICHEAT

	public static void kickPlayer(class_3222 player, String message){
		// Sends one string on Const.KICK_ID; the receiving side must read exactly one string from
		// this buffer.
		class_2540 buf = PacketByteBufs.create();

		buf.method_10814(message);

		ServerPlayNetworking.send(player, Const.KICK_ID, buf);
	}

	@Environment(EnvType.SERVER)
	public static void ban(class_3222 player, String message, String code, long duration, boolean silent, boolean simulate){
		// The field order is message, code, duration, silent, simulate, and the receiver must read
		// them in that same order.
		class_2540 buf = PacketByteBufs.create();

		buf.method_10814(message);
		buf.method_10814(code);
		buf.writeLong(duration);
		buf.writeBoolean(silent);
		buf.writeBoolean(simulate);

		ServerPlayNetworking.send(player, Const.BAN_ID, buf);
	}

	@Environment(EnvType.SERVER)
	public static void ban(String playerName, String message, String code, long duration, boolean silent, boolean simulate){
		class_2540 buf = PacketByteBufs.create();

		// The target is found by nickname, and the packet is only sent if that UUID is online.
		// Lookup or send failures, including no match, are logged rather than thrown.
		UUID uuid = Util.getUUID(playerName);

		buf.method_10814(message);
		buf.method_10814(code);
		buf.writeLong(duration);
		buf.writeBoolean(silent);
		buf.writeBoolean(simulate);

		try {
			assert Const.server != null;
			// The assert is only checked when assertions are enabled; otherwise a null server
			// throws here and is caught and logged below.
			if (Const.server.method_3760().method_14602(uuid) != null)
				ServerPlayNetworking.send(Objects.requireNonNull(Const.server.method_3760().method_14602(uuid)), Const.BAN_ID, buf);
		} catch (Exception e) {
			Elysium.LOGGER.warn("Cannot ban player " + playerName + " because " + e.getMessage());
		}
	}

	/**
	 * Sends the target server name as one string on Const.SEND_ID.
	 */
	public static void sendPlayer(class_3222 player, String server){
		class_2540 buf = PacketByteBufs.create();

		buf.method_10814(server);

		ServerPlayNetworking.send(player, Const.SEND_ID, buf);
	}
}
