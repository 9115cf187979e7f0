// Stand-in for KubeJS's JsonIO: reads a JSON object file into maps and lists.
package dev.latvian.mods.kubejs.util;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

public class JsonIO {
    @SuppressWarnings("unchecked")
    public static Map<String, Object> read(Path path) throws IOException {
        try (Reader reader = Files.newBufferedReader(path)) {
            return new Gson().fromJson(reader, Map.class);
        }
    }
}
