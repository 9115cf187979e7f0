// Stand-in for the game's ModelPartData (yarn name): a part's cuboids, transform and named children.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5610 {
    public final Map<String, class_5610> children = new LinkedHashMap<>();

    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
        // The builder and transform are ignored here, while the game builds the cuboids and the
        // part's pose from them.
        class_5610 child = new class_5610();
        children.put(name, child);
        return child;
    }

    class_630 createPart() {
        Map<String, class_630> parts = new LinkedHashMap<>();
        children.forEach((name, child) -> parts.put(name, child.createPart()));
        return new class_630(parts);
    }
}
