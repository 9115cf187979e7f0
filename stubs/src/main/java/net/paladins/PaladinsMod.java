// Stand-in for Paladins' mod initializer: registers the judgement effect (paladins:judgement), which the code looks up by id.
package net.paladins;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_4081;

public class PaladinsMod implements ModInitializer {
    @Override
    public void onInitialize() {
        class_2378.method_10226(class_2378.field_11159, "paladins:judgement", new class_1291(class_4081.field_18272, 0));
    }
}
