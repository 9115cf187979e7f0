package com.selvavia.elysium.util.extrautils;

import com.selvavia.elysium.util.Const;

import io.github.kosmx.emotes.api.events.client.ClientEmoteAPI;
import io.github.kosmx.emotes.api.events.server.ServerEmoteAPI;
import io.github.lucaargolo.seasons.FabricSeasons;
import io.github.lucaargolo.seasons.utils.Season;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_4538;
import net.minecraft.class_7134;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExtraUtils {

	public static void stopEmote(@NotNull UUID uuid, boolean isClient) {
		// The client branch ignores uuid; only the server branch targets a player by id.
		if (isClient) ClientEmoteAPI.playEmote(null);
		else ServerEmoteAPI.setPlayerPlayingEmote(uuid, null);
	}

	public static boolean isClient() {
		return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;
	}

	public static boolean isServer() {
		return FabricLoader.getInstance().getEnvironmentType() == EnvType.SERVER;
	}

	public static void stopEmote(class_1657 player) {
		if (player != null) {
			// The side flag from the player's world picks which emote API is used; a null player
			// is a silent no-op.
			stopEmote(player.method_5667(), player.method_37908().field_9236);
		}
	}

	public static boolean isOverworld(@Nullable class_1937 world) {
		return world != null && world.method_27983() == class_1937.field_25179;
	}

	public static boolean isOverworld(@Nullable class_4538 world) {
		return world != null && world.method_8597().comp_655().equals(class_7134.field_37670);
	}

	public static boolean isWinter() {
		// A dedicated server reads the season from its own world and reports false until
		// Const.server is set; every other environment uses the no-argument lookup.
		if (FabricLoader.getInstance().getEnvironmentType() == EnvType.SERVER) {
			return Const.server != null && FabricSeasons.getCurrentSeason(Const.server.method_30002()).equals(Season.WINTER);
		} else {
			return FabricSeasons.getCurrentSeason().equals(Season.WINTER);
		}
	}

	public static Path getModConfigDir() {
		// All mod config files sit in an "elysium" subfolder of the loader's config directory.
		return FabricLoader.getInstance().getConfigDir().resolve("elysium");
	}

	/**
	 * Get a path relative to the path returned by {@link #getModConfigDir()}<br>
	 * @param path the path to append to the {@link #getModConfigDir() mod config dir}<br>
	 * @return A path relative to the result of {@link #getModConfigDir()}
	 */
	public static Path getRelativeModConfigDir(String path) {
		Path dir = getModConfigDir(); // path object representing the folder
		Path target = Paths.get(path); // path object of the target relative to dir
		Path parent = target.getParent(); // parent folders of target relative to dir
		if (parent != null) {
			// Path.resolve returns an absolute argument unchanged, so an absolute path is not
			// placed under the mod config dir.
			return dir.resolve(parent).resolve(target.getFileName());
		}
		return dir.resolve(target);
	}

	/**
	 * Checks whether the game runs on a dedicated server.
	 * @return True, if the game is under a dedicated server environment.
	 *         <p>
	 *         False, if either is being run in singleplayer, client or the value of
	 *         {@link com.selvavia.elysium.util.Const#server } is null.
	 *         </p>
	 */
	public static boolean isDedicated() {
		// A missing server counts as not dedicated instead of throwing.
		return Const.server != null && Const.server.method_3816();
	}

}
