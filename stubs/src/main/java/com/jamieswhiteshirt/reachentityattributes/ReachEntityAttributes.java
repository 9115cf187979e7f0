// Stand-in for Reach Entity Attributes' mod initializer: registers the reach attribute (reach-entity-attributes:reach), which the code
// looks up by id.
package com.jamieswhiteshirt.reachentityattributes;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1320;
import net.minecraft.class_2378;

public class ReachEntityAttributes implements ModInitializer {
    @Override
    public void onInitialize() {
        class_2378.method_10226(class_2378.field_23781, "reach-entity-attributes:reach", new class_1320("attribute.name.generic.reach", 0.0));
    }
}
