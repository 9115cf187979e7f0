// Stand-in for the game's NbtCompound (yarn name): named tags in a map; getters give the plain default for a missing key.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    @Override
    public byte getType() {
        return 10;
    }

    @Override
    public class_2487 copy() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.copy()));
        return copy;
    }

    public Set<String> method_10541() {
        return entries.keySet();
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public class_2520 method_10580(String key) {
        return entries.get(key);
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, element);
    }

    public void method_10551(String key) {
        entries.remove(key);
    }

    private void putValue(String key, Object value, int type) {
        entries.put(key, new class_2520.Value(value, (byte) type));
    }

    private Number number(String key) {
        return entries.get(key) instanceof class_2520.Value v && v.value() instanceof Number n ? n : 0;
    }

    public void method_10556(String key, boolean value) {
        putValue(key, (byte) (value ? 1 : 0), 1);
    }

    public void method_10569(String key, int value) {
        putValue(key, value, 3);
    }

    public void method_10544(String key, long value) {
        putValue(key, value, 4);
    }

    public void method_10582(String key, String value) {
        putValue(key, value, 8);
    }

    public void method_10539(String key, int[] value) {
        putValue(key, value, 11);
    }

    public void method_25927(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        method_10539(key, new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    public boolean method_10577(String key) {
        return number(key).byteValue() != 0;
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public long method_10537(String key) {
        return number(key).longValue();
    }

    public float method_10583(String key) {
        return number(key).floatValue();
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof class_2520.Value v && v.value() instanceof String s ? s : "";
    }

    public int[] method_10561(String key) {
        return entries.get(key) instanceof class_2520.Value v && v.value() instanceof int[] a ? a : new int[0];
    }

    public UUID method_25926(String key) {
        int[] a = method_10561(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2499 method_10554(String key, int type) {
        return entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.get(0).getType() == type) ? l : new class_2499();
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when the text forms match, and those follow insertion order, so the same
        // entries put in a different order compare unequal; the game's compound compares its entry
        // maps, where order plays no part.
        return o instanceof class_2487 c && c.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        // Keys print in insertion order here; the game's compound keeps a hash map, so its text
        // order can differ.
        return entries.entrySet().stream().map(e -> (e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : class_2520.Value.quote(e.getKey())) + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}
