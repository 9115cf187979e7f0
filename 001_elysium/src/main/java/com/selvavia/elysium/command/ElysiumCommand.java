/*
 * Builds a small JSON profile for a player picked from a LuckPerms user match.
 */
package com.selvavia.elysium.command;

import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.node.Node;

public class ElysiumCommand {

	/**
	 * The profile ("id", "name") of the first matched user. The game name comes from LuckPerms'
	 * uuid/username store; "name" is absent when LuckPerms knows no name for it.
	 */
	public static JsonObject getOnlineData(Map<UUID, Collection<Node>> matchedUsers) {
		// Only the first key is used, in the map's own iteration order; an empty map throws
		// NoSuchElementException.
		UUID uuid = matchedUsers.keySet().iterator().next();
		JsonObject profile = new JsonObject();
		profile.addProperty("id", uuid.toString());
		// join blocks the caller until the name lookup finishes.
		String name = LuckPermsProvider.get().getUserManager().lookupUsername(uuid).join();
		if (name != null) profile.addProperty("name", name);
		return profile;
	}
}
