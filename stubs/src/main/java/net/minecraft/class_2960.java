// Stand-in for the game's Identifier (yarn name): a namespace and a path, "minecraft" by default, checked as the game checks them.
package net.minecraft;

public class class_2960 implements Comparable<class_2960> {
    private final String namespace;
    private final String path;

    public class_2960(String id) {
        this(id.indexOf(':') < 0 ? "minecraft" : id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }

    public class_2960(String namespace, String path) {
        this.namespace = namespace.isEmpty() ? "minecraft" : namespace;
        this.path = path;
        if (!this.namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9/._-]*")) {
            throw new class_151("Non [a-z0-9/._-] character in identifier: " + this);
        }
    }

    public static class_2960 method_12829(String id) {
        try {
            return new class_2960(id);
        } catch (class_151 e) {
            return null;
        }
    }

    public String method_12832() {
        return path;
    }

    public String method_12836() {
        return namespace;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * Orders by the full namespace:path string; the game compares paths first and namespaces only
     * on a tie.
     */
    @Override
    public int compareTo(class_2960 o) {
        return toString().compareTo(o.toString());
    }
}
