// Stand-in for Souls Weaponry's mod initializer: registers its effects (EffectRegistry), bleed among them, which the code looks up by id.
package net.soulsweaponry;

import net.fabricmc.api.ModInitializer;
import net.soulsweaponry.registry.EffectRegistry;

public class SoulsWeaponry implements ModInitializer {
    @Override
    public void onInitialize() {
        EffectRegistry.init();
    }
}
