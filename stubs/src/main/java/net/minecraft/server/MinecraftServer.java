// Stand-in for the game's MinecraftServer: its worlds, players, operators, scoreboard, command dispatcher and save folder,
// with level.dat holding the level's components. As an executor it runs a task at once on its own thread (the one that built it), and
// from any other thread (the network's) at its next tick.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import dev.latvian.mods.kubejs.player.EntityArrayList;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2487;
import net.minecraft.class_2507;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5218;
import net.minecraft.class_5217;
import net.minecraft.class_5219;
import net.minecraft.class_5321;

public class MinecraftServer implements Executor {
    private final Thread serverThread = Thread.currentThread();
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Path saveDir;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_2995 scoreboard = new class_2995();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Map<UUID, Integer> operators = new HashMap<>();
    private final class_5219 saveProperties = new LevelProperties();
    // Every command the server ran for a mod (kjs$runCommand), with its result or error.
    public final List<String> commandLog = new ArrayList<>();

    // The level's components come back from level.dat, where save() writes them, as the component mod keeps them with the level.
    public MinecraftServer(Path saveDir) {
        this.saveDir = saveDir;
        File level = saveDir.resolve("level.dat").toFile();
        if (!level.exists()) return;
        try {
            ComponentKey.readAll(saveProperties, class_2507.method_30613(level).method_10562("Data"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class_3218 addWorld(class_5321<class_1937> key, class_2960 dimensionEffects) {
        class_3218 world = new class_3218(this, key, new class_2874(dimensionEffects));
        worlds.put(key, world);
        return world;
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    public Iterable<class_3218> method_3738() {
        return worlds.values();
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2995 method_3845() {
        return scoreboard;
    }

    public boolean method_3816() {
        return true;
    }

    public Path method_27050(class_5218 path) {
        return saveDir.resolve(path.relativePath()).normalize();
    }

    public class_5219 method_27728() {
        return saveProperties;
    }

    public CommandDispatcher<class_2168> getCommandDispatcher() {
        return dispatcher;
    }

    public void setOperator(UUID player, int level) {
        operators.put(player, level);
    }

    public int getPermissionLevel(GameProfile profile) {
        return operators.getOrDefault(profile.getId(), 0);
    }

    public class_2168 getCommandSource() {
        return new class_2168(this, null, method_30002(), 4, "Server", message -> System.out.println("[Server] " + message.getString()));
    }

    public int kjs$runCommand(String command) {
        try {
            int result = dispatcher.execute(command, getCommandSource());
            commandLog.add(command + " -> " + result);
            return result;
        } catch (Exception e) {
            commandLog.add(command + " -> " + e.getMessage());
            return 0;
        }
    }

    /**
     * Same as kjs$runCommand here, with the output printed and logged alike, whereas KubeJS's
     * silent variant runs the command with its feedback suppressed.
     */
    public int kjs$runCommandSilent(String command) {
        return kjs$runCommand(command);
    }

    public EntityArrayList kjs$getEntities() {
        List<net.minecraft.class_1297> all = new ArrayList<>();
        worlds.values().forEach(w -> all.addAll(w.getEntities()));
        return new EntityArrayList(all);
    }

    @Override
    public void execute(Runnable task) {
        if (Thread.currentThread() == serverThread) task.run();
        else tasks.add(task);
    }

    /**
     * Runs the queued tasks and each world's tick only when called; nothing here ticks on its own
     * schedule the way the game's server loop does, twenty times a second.
     */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        worlds.values().forEach(class_3218::tick);
    }

    /**
     * level.dat here holds only the level's components under Data, while the game's level.dat also
     * stores the level's other properties there, such as the spawn and the game rules.
     */
    public void save() {
        worlds.values().forEach(w -> w.method_17983().save());
        playerManager.method_14571().forEach(playerManager::savePlayerData);
        class_2487 data = new class_2487(), level = new class_2487();
        ComponentKey.writeAll(saveProperties, data);
        level.method_10566("Data", data);
        try {
            saveDir.toFile().mkdirs();
            class_2507.writeCompressed(level, saveDir.resolve("level.dat").toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // The save's properties, which are also the main world's.
    private static final class LevelProperties implements class_5219, class_5217 {
    }
}
