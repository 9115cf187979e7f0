// Stand-in for Rotten Creatures' mod initializer: registers the freeze effect (rottencreatures:freeze), which the code looks up by id.
package com.github.teamfusion.rottencreatures;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_4081;

public class RottenCreatures implements ModInitializer {
    @Override
    public void onInitialize() {
        class_2378.method_10226(class_2378.field_11159, "rottencreatures:freeze", new class_1291(class_4081.field_18272, 0));
    }
}
