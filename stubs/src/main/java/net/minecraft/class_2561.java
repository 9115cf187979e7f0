// Stand-in for the game's Text (yarn name): a text is its string, with a style; translatable texts read as their key.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public interface class_2561 extends class_5348, com.mojang.brigadier.Message {

    static class_2561 method_30163(String string) {
        return method_43470(string);
    }

    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    /**
     * Appends each argument after the key, separated by spaces; the game instead fills the
     * arguments into the translated format.
     */
    static class_5250 method_43469(String key, Object... args) {
        StringBuilder text = new StringBuilder(key);
        for (Object arg : args) text.append(' ').append(arg instanceof class_2561 t ? t.getString() : String.valueOf(arg));
        return new class_5250(text.toString());
    }

    class class_2562 {
        // Reads a JSON text: a plain string, an object with "text" (or "translate") and "extra", or an array of those.
        public static class_5250 method_10877(String json) {
            return read(JsonParser.parseString(json));
        }

        private static class_5250 read(JsonElement json) {
            if (json.isJsonPrimitive()) return new class_5250(json.getAsString());
            if (json.isJsonArray()) {
                class_5250 text = new class_5250("");
                json.getAsJsonArray().forEach(e -> text.method_27693(read(e).getString()));
                return text;
            }
            var object = json.getAsJsonObject();
            class_5250 text = new class_5250(object.has("text") ? object.get("text").getAsString() : object.has("translate") ? object.get("translate").getAsString() : "");
            if (object.has("extra")) object.getAsJsonArray("extra").forEach(e -> text.method_27693(read(e).getString()));
            return text;
        }
    }
}
