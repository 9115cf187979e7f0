// Stand-in for Fabric API's FabricItemGroupBuilder (1.19.2): an item group, one index each, whose icon comes from a supplier.
package net.fabricmc.fabric.api.client.itemgroup;

import java.util.function.Supplier;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public final class FabricItemGroupBuilder {
    private static int groups;

    public static class_1761 build(class_2960 identifier, Supplier<class_1799> stackSupplier) {
        // Indices start at 0 in this stub, but Fabric API appends each group after the game's own
        // groups.
        return new class_1761(groups++, identifier.method_12836() + "." + identifier.method_12832()) {
            @Override
            public class_1799 method_7750() {
                return stackSupplier.get();
            }
        };
    }
}
