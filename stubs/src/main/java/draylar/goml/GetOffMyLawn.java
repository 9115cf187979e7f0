// Stand-in for Get Off My Lawn's main class: its ids, item group and the claim component key (goml:claims), which every world has.
package draylar.goml;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.world.WorldComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.world.WorldComponentInitializer;
import draylar.goml.cca.ClaimComponent;
import net.fabricmc.fabric.api.client.itemgroup.FabricItemGroupBuilder;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class GetOffMyLawn implements WorldComponentInitializer {
    public static final ComponentKey<ClaimComponent> CLAIM = ComponentRegistry.getOrCreate(id("claims"), ClaimComponent.class);
    public static final class_1761 GROUP = FabricItemGroupBuilder.build(id("group"), () -> class_1799.field_8037);

    @Override
    public void registerWorldComponentFactories(WorldComponentFactoryRegistry registry) {
        registry.register(CLAIM, world -> new ClaimComponent());
    }

    public static class_2960 id(String name) {
        return new class_2960("goml", name);
    }
}
