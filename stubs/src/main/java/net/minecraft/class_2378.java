// Stand-in for the game's Registry (yarn name): ids to values and back, plus the tags that the data files on the class path
// (data/<namespace>/tags/<registry>s/<path>.json) give.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public class class_2378<T> implements Iterable<T> {
    public static final class_5321<class_2378<class_2248>> field_25105 = class_5321.ofRegistry(new class_2960("block"));
    public static final class_5321<class_2378<class_1299<?>>> field_25107 = class_5321.ofRegistry(new class_2960("entity_type"));
    public static final class_5321<class_2378<class_1792>> field_25108 = class_5321.ofRegistry(new class_2960("item"));
    public static final class_5321<class_2378<class_1937>> field_25298 = class_5321.ofRegistry(new class_2960("dimension"));
    public static final class_2348<class_1792> field_11142 = new class_2348<>(field_25108, "air");
    public static final class_2348<class_2248> field_11146 = new class_2348<>(field_25105, "air");
    public static final class_2348<class_1299<?>> field_11145 = new class_2348<>(field_25107, "pig");
    public static final class_2348<class_1842> field_11143 = new class_2348<>(class_5321.ofRegistry(new class_2960("potion")), "empty");
    public static final class_2378<class_3414> field_11156 = new class_2378<>(class_5321.ofRegistry(new class_2960("sound_event")));
    public static final class_2378<class_1291> field_11159 = new class_2378<>(class_5321.ofRegistry(new class_2960("mob_effect")));
    public static final class_2378<class_3917<?>> field_17429 = new class_2378<>(class_5321.ofRegistry(new class_2960("menu")));
    public static final class_2378<class_1320> field_23781 = new class_2378<>(class_5321.ofRegistry(new class_2960("attribute")));
    public static final class_2378<class_2394> field_11141 = new class_2378<>(class_5321.ofRegistry(new class_2960("particle_type")));

    static {
        // The game fills its registries at boot: load the holders of the vanilla content the code names.
        for (String holder : new String[] {"class_2246", "class_1802", "class_1294", "class_3417", "class_1299", "class_5134", "class_3917"}) {
            try {
                Class.forName("net.minecraft." + holder);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private Map<class_2960, List<JsonElement>> tagFiles;

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, E extends V> E method_10226(class_2378<V> registry, String id, E entry) {
        return method_10230(registry, new class_2960(id), entry);
    }

    public static <V, E extends V> E method_10230(class_2378<V> registry, class_2960 id, E entry) {
        if (registry.byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.method_29177());
        }
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    public Stream<T> method_10220() {
        return byId.values().stream();
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableCollection(byId.values()).iterator();
    }

    public boolean isIn(T value, class_6862<T> tag) {
        class_2960 id = method_10221(value);
        return id != null && tagMembers(tag.comp_327(), new HashSet<>()).contains(id);
    }

    public Stream<class_6862<T>> tagsOf(T value) {
        loadTagFiles();
        return tagFiles.keySet().stream().map(id -> class_6862.method_40092(key, id)).filter(tag -> isIn(value, tag));
    }

    private Set<class_2960> tagMembers(class_2960 tag, Set<class_2960> seen) {
        loadTagFiles();
        Set<class_2960> members = new HashSet<>();
        if (!seen.add(tag)) return members;
        for (JsonElement value : tagFiles.getOrDefault(tag, List.of())) {
            // An object entry gives only its id here and its required flag is ignored; an id with
            // no registered value never fails the tag, as a missing required entry does in the
            // game.
            String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
            if (entry.startsWith("#")) members.addAll(tagMembers(new class_2960(entry.substring(1)), seen));
            else members.add(new class_2960(entry));
        }
        return members;
    }

    private synchronized void loadTagFiles() {
        // Tags are read once from the class path on first use and kept for the whole run; the game
        // reads them from data packs and rebinds them on each reload.
        if (tagFiles != null) return;
        tagFiles = new HashMap<>();
        String folder = "tags/" + key.method_29177().method_12832() + "s/";
        try {
            for (URL root : Collections.list(class_2378.class.getClassLoader().getResources("data"))) {
                if (root.getProtocol().equals("jar")) {
                    var jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (var entry : Collections.list(jar.entries())) {
                        if (entry.getName().startsWith("data/")) readTagFile(entry.getName().substring("data/".length()), folder, () -> new InputStreamReader(jar.getInputStream(entry), StandardCharsets.UTF_8));
                    }
                } else {
                    Path base = Paths.get(root.toURI());
                    try (Stream<Path> files = Files.walk(base)) {
                        for (Path file : files.filter(Files::isRegularFile).toList()) {
                            readTagFile(base.relativize(file).toString().replace('\\', '/'), folder, () -> Files.newBufferedReader(file));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read tags of " + key.method_29177(), e);
        }
    }

    private interface ReaderSource {
        Reader open() throws IOException;
    }

    private void readTagFile(String name, String folder, ReaderSource source) throws IOException {
        int slash = name.indexOf('/');
        if (slash < 0 || !name.startsWith(folder, slash + 1) || !name.endsWith(".json")) return;
        class_2960 id = new class_2960(name.substring(0, slash), name.substring(slash + 1 + folder.length(), name.length() - 5));
        try (Reader reader = source.open()) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            List<JsonElement> values = tagFiles.computeIfAbsent(id, k -> new java.util.ArrayList<>());
            // Values from every file with the same tag id are appended here, and a replace field
            // is ignored; in the game, replace true drops the entries that earlier packs gave.
            json.getAsJsonArray("values").forEach(values::add);
        }
    }
}
