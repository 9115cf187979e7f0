// Stand-in for MCDW's mod initializer: registers the stormlander hammer (mcdw:hammer_stormlander), which the code looks up by id.
package chronosacaria.mcdw;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1792;
import net.minecraft.class_2378;

public class Mcdw implements ModInitializer {
    @Override
    public void onInitialize() {
        // Registers only a plain item with default settings under the hammer's id, not the mod's
        // weapon with attack stats.
        class_2378.method_10226(class_2378.field_11142, "mcdw:hammer_stormlander", new class_1792(new class_1792.class_1793()));
    }
}
