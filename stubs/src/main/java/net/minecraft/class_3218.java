// Stand-in for the game's ServerWorld (yarn name): a world of the server, with its particles log and saved states.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;
    private final class_26 persistentStateManager;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_2874 dimension) {
        super(key, dimension, false);
        this.server = server;
        this.persistentStateManager = new class_26(server.method_27050(class_5218.ROOT).resolve(key == field_25179 ? "data" : "dimensions/" + key.method_29177().method_12836() + "/" + key.method_29177().method_12832() + "/data").toFile());
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    /**
     * Returns the count asked for and only logs; the game sends the particles to nearby players
     * and returns how many got them.
     */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        events.add("particles " + particle + " x" + count + " at " + (int) Math.floor(x) + " " + (int) Math.floor(y) + " " + (int) Math.floor(z));
        return count;
    }
}
