// Stand-in for the game's dedicated server and its loader (the host): starts every mod's main entrypoints from the fabric.mod.json
// files on the class path (dependencies first), builds the server with its worlds, fires the lifecycle and command events, joins
// one player (permission level 4) and runs each line typed on standard input as that player's command, printing what the player
// was sent. "stop" ends it.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerLoginConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1293;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3248;
import net.minecraft.class_5321;
import net.minecraft.class_7157;

public class Main {
    private static final String[] WORLDS = {"minecraft:overworld", "minecraft:the_nether", "minecraft:the_end", "elysium:arena", "elysium:war",
            "elysium:mine", "elysium:heat", "elysium:village"};
    private static boolean modsStarted;
    public final MinecraftServer server;
    public final class_3222 player;
    private int sentSeen;

    private Main(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    // Runs each mod's main entrypoints once per process, dependencies first, as the loader does.
    public static synchronized void startMods() throws Exception {
        if (modsStarted) return;
        modsStarted = true;
        me.lucko.luckperms.common.plugin.MapLuckPerms.install();
        Map<String, JsonObject> mods = new LinkedHashMap<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                mods.put(json.get("id").getAsString(), json);
            }
        }
        List<String> order = new ArrayList<>();
        for (String id : mods.keySet()) addWithDependencies(id, mods, order);
        for (String id : order) {
            JsonObject entrypoints = mods.get(id).getAsJsonObject("entrypoints");
            for (String kind : new String[] {"main", "server"}) {
                if (entrypoints == null || !entrypoints.has(kind)) continue;
                for (JsonElement e : entrypoints.getAsJsonArray(kind)) {
                    String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
                    ((ModInitializer) Class.forName(name).getConstructor().newInstance()).onInitialize();
                }
            }
        }
    }

    private static void addWithDependencies(String id, Map<String, JsonObject> mods, List<String> order) {
        if (order.contains(id) || !mods.containsKey(id)) return;
        JsonObject depends = mods.get(id).getAsJsonObject("depends");
        if (depends != null) depends.keySet().forEach(dep -> addWithDependencies(dep, mods, order));
        order.add(id);
    }

    // Starts the mods (once), then a server saving under <game folder>/world, and joins the player.
    public static Main start(String playerName) throws Exception {
        startMods();
        MinecraftServer server = new MinecraftServer(FabricLoader.getInstance().getGameDir().resolve("world"));
        for (String world : WORLDS) {
            class_2960 id = new class_2960(world);
            server.addWorld(class_5321.method_29179(class_2378.field_25298, id), id);
        }
        CommandRegistrationCallback.EVENT.invoker().register(server.getCommandDispatcher(), new class_7157(), class_2170.class_5364.DEDICATED);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);

        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + playerName).getBytes(StandardCharsets.UTF_8)), playerName);
        class_3248 login = MixedObjects.create(class_3248.class, profile);
        // The packet sender drops whatever the mods send and no client ever answers, so a login
        // query never gets the reply a real client would give.
        ServerLoginConnectionEvents.QUERY_START.invoker().onLoginStart(login, server, (channel, buf) -> {
        }, new net.fabricmc.fabric.api.networking.v1.ServerLoginNetworking.LoginSynchronizer() {
        });
        if (login.disconnectReason != null) throw new IllegalStateException("Login refused: " + login.disconnectReason.getString());
        // Every player joining this way is made an operator at level 4, the highest, so every
        // command is allowed, whereas a real server gives that only to players on its operator
        // list.
        server.setOperator(profile.getId(), 4);
        class_3218 overworld = server.method_30002();
        class_3222 player = MixedObjects.create(class_3222.class, server, overworld, profile);
        var spawn = overworld.method_43126();
        player.method_5814(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
        overworld.method_8649(player);
        server.method_3760().add(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, (channel, buf) -> ServerPlayNetworking.send(player, channel, buf), server);
        return new Main(server, player);
    }

    // Runs one command line as the player and gives back what the player was sent meanwhile.
    public List<String> run(String line) {
        List<String> out = new ArrayList<>();
        var effectsBefore = new ArrayList<>(player.getStatusEffects());
        try {
            // A failed command's message only goes into the returned lines here, while the game
            // would send it to the player as a chat message.
            int result = server.getCommandDispatcher().execute(line.startsWith("/") ? line.substring(1) : line, class_2168.of(player));
            out.add("(result " + result + ")");
        } catch (Exception e) {
            out.add("error: " + e.getMessage());
        }
        return drain(out, effectsBefore);
    }

    public List<String> drain(List<String> out, List<class_1293> effectsBefore) {
        out.addAll(player.received);
        player.received.clear();
        var sent = ServerPlayNetworking.SENT;
        for (; sentSeen < sent.size(); sentSeen++) {
            if (sent.get(sentSeen).player() == player) out.add("packet " + sent.get(sentSeen).channel());
        }
        for (class_1293 effect : player.getStatusEffects()) if (!effectsBefore.contains(effect)) out.add("effect " + effect);
        return out;
    }

    public void stop() {
        // Unlike a real shutdown, no SERVER_STOPPING or SERVER_STOPPED event fires here; only the
        // player's disconnect is announced before the save.
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
        server.method_3760().remove(player);
        server.save();
    }

    public static void main(String[] args) throws Exception {
        Main console = start(args.length > 0 ? args[0] : "Player");
        System.out.println("Server started; " + console.player.method_5820() + " joined at " + console.player.method_24515().method_23854() + " in "
                + console.player.method_14220().method_27983().method_29177() + ". Type a command, or stop.");
        console.drain(new ArrayList<>(), List.of()).forEach(s -> System.out.println("  " + s));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (line.isBlank()) continue;
            console.run(line.trim()).forEach(s -> System.out.println("  " + s));
        }
        console.stop();
        System.out.println("Server stopped.");
    }
}
