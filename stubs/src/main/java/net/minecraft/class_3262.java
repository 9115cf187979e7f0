// Stand-in for the game's ResourcePack (yarn name): its name, namespaces and the resources it finds.
package net.minecraft;

import java.util.Collection;
import java.util.Set;
import java.util.function.Predicate;

public interface class_3262 extends AutoCloseable {
    Set<String> method_14406(class_3264 type);
    Collection<class_2960> method_14408(class_3264 type, String namespace, String prefix, Predicate<class_2960> allowedPathPredicate);
    String method_14409();
    @Override
    void close();
}
