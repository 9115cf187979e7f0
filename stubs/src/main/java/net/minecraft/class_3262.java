// Stand-in for the game's ResourcePack (yarn name).
package net.minecraft;

import java.util.Collection;
import java.util.Set;
import java.util.function.Predicate;

public interface class_3262 {
    default Set method_14406(class_3264 p0) { return null; }
    default Collection method_14408(class_3264 p0, String p1, String p2, Predicate p3) { return null; }
    default String method_14409() { return null; }
}
