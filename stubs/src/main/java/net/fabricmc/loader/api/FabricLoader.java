// Stand-in for the loader's FabricLoader: game and config folders (system properties fabric.gameDir / fabric.configDir), side (fabric.side),
// the mods found by their fabric.mod.json on the class path and the entrypoints they declare.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.fabricmc.api.EnvType;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getGameDir() {
        return Path.of(System.getProperty("fabric.gameDir", "")).toAbsolutePath().normalize();
    }

    public Path getConfigDir() {
        String dir = System.getProperty("fabric.configDir");
        Path config = dir == null ? getGameDir().resolve("config") : Path.of(dir).toAbsolutePath().normalize();
        try {
            return Files.createDirectories(config);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public EnvType getEnvironmentType() {
        return EnvType.valueOf(System.getProperty("fabric.side", "server").toUpperCase());
    }

    public Optional<ModContainer> getModContainer(String id) {
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    if (!id.equals(JsonParser.parseReader(reader).getAsJsonObject().get("id").getAsString())) continue;
                }
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar")) {
                    try {
                        FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException ignored) {
                        // opened by an earlier call
                    }
                }
                Path root = Path.of(uri).getParent();
                return Optional.of(() -> root);
            }
            return Optional.empty();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the fabric.mod.json files", e);
        }
    }

    // A new instance of each class the mods declare under the entrypoint key.
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject declared = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (declared == null || !declared.has(key)) continue;
                    // Each entry must be a plain class name with a public no-argument constructor
                    // in this stub; the loader also accepts entries written as objects naming an
                    // adapter and a value, which make getAsString throw here.
                    for (JsonElement e : declared.getAsJsonArray(key)) entrypoints.add(type.cast(Class.forName(e.getAsString()).getConstructor().newInstance()));
                }
            }
            return entrypoints;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create the " + key + " entrypoints", e);
        }
    }
}
