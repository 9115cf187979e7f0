// Stand-in for Fabric API's FabricBlockSettings: the game's block settings plus copyOf.
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_3614;
import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
    protected FabricBlockSettings(class_3614 material) {
        super(material);
    }

    /**
     * Returns the game's own settings copy in this stub, where Fabric API's copyOf returns a
     * FabricBlockSettings.
     */
    public static class_4970.class_2251 copyOf(class_4970 block) {
        return method_9630(block);
    }
}
