// Stand-in for the game's PlayerManager (yarn name): the players online, and their data files in playerdata/.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    public class_3222 method_14602(UUID uuid) {
        return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public class_3222 getPlayer(String name) {
        return players.stream().filter(p -> p.method_5820().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public void method_43514(class_2561 message, boolean overlay) {
        System.out.println("[Broadcast] " + message.getString());
        players.forEach(p -> p.method_7353(message, overlay));
    }

    public void add(class_3222 player) {
        players.add(player);
    }

    public void remove(class_3222 player) {
        savePlayerData(player);
        players.remove(player);
    }

    public void savePlayerData(class_3222 player) {
        File file = server.method_27050(class_5218.field_24182).resolve(player.method_5845() + ".dat").toFile();
        try {
            file.getParentFile().mkdirs();
            class_2507.writeCompressed(player.method_5647(new class_2487()), file);
        } catch (IOException e) {
            // The game logs a warning and carries on when saving fails; this stub throws, and
            // writes in place without the game's temporary file and backup.
            throw new IllegalStateException("Failed to save player data for " + player.method_5820(), e);
        }
    }
}
