// Stand-in for the game's ServerPlayerEntity (yarn name): a player on the server; what it is sent (messages, action-bar texts,
// teleports, packets) goes to its "received" log.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public class_3244 field_13987;
    public long field_13976 = class_156.method_658();
    public class_5321<class_1937> field_23191 = class_1937.field_25179;
    public class_2338 field_23192;
    public boolean field_23193;
    public float field_26353;
    public final List<String> received = new ArrayList<>();
    private class_1934 gameMode = class_1934.field_9215;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
        this.field_13995 = server;
        new class_3244(this);
    }

    public class_3218 method_14220() {
        return (class_3218) field_6002;
    }

    @Override
    public int getPermissionLevel() {
        return field_13995.getPermissionLevel(field_7507);
    }

    public class_1934 getGameMode() {
        return gameMode;
    }

    public boolean method_7336(class_1934 mode) {
        if (mode == gameMode) return false;
        gameMode = mode;
        // Only these two abilities change here; the game also sets whether the player may fly and
        // is flying.
        method_31549().field_7477 = mode == class_1934.field_9220;
        method_31549().invulnerable = mode == class_1934.field_9220 || mode == class_1934.field_9219;
        received.add("game mode " + mode);
        return true;
    }

    @Override
    public boolean method_7325() {
        return gameMode == class_1934.field_9219;
    }

    @Override
    public boolean method_7337() {
        return gameMode == class_1934.field_9220;
    }

    @Override
    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        received.add((overlay ? "action bar: " : "message: ") + message.getString());
    }

    public void method_43502(class_2561 message, boolean overlay) {
        method_7353(message, overlay);
    }

    public long method_14219() {
        return field_13976;
    }

    public void method_14234() {
        field_13976 = class_156.method_658();
    }

    public class_2338 method_26280() {
        return field_23192;
    }

    public class_5321<class_1937> method_26281() {
        return field_23191;
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        class_1937 origin = field_6002;
        if (world != origin) {
            origin.removeEntity(this);
            world.method_8649(this);
        }
        field_13987.method_14363(x, y, z, yaw, pitch);
        if (world != origin && origin instanceof class_3218 from)
            net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(this, from, world);
    }

    @Override
    public void method_20620(double x, double y, double z) {
        field_13987.method_14363(x, y, z, getYaw(), method_36455());
    }
}
