// Stand-in for the game's ServerCommandSource (yarn name): who runs a command (a player or the server), where, at which
// permission level, and where its feedback goes.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final MinecraftServer server;
    private final class_1297 entity;
    private final class_3218 world;
    private final int level;
    private final String name;
    private final class_2165 output;

    public class_2168(MinecraftServer server, class_1297 entity, class_3218 world, int level, String name, class_2165 output) {
        this.server = server;
        this.entity = entity;
        this.world = world;
        this.level = level;
        this.name = name;
        this.output = output;
    }

    // The source of a player's own commands, at the player's permission level.
    public static class_2168 of(class_3222 player) {
        return new class_2168(player.field_13995, player, player.method_14220(), player.getPermissionLevel(), player.method_5820(), player);
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public class_1297 getEntity() {
        return entity;
    }

    public class_3218 getWorld() {
        return world;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermissionLevel(int level) {
        return this.level >= level;
    }

    public class_3222 method_44023() {
        return entity instanceof class_3222 player ? player : null;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (entity instanceof class_3222 player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public void method_9226(class_2561 message, boolean broadcastToOps) {
        // broadcastToOps is ignored, and the message only reaches this source's output, while the
        // game can also relay it to operators and mutes silent sources.
        output.method_43496(message);
    }

    @Override
    public Collection<String> method_9262() {
        return server.method_3760().method_14571().stream().map(class_3222::method_5820).toList();
    }
}
