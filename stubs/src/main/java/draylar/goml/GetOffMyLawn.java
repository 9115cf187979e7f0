// Stand-in for Get Off My Lawn's main class: its ids, item group and the per-world claim component key.
package draylar.goml;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import draylar.goml.cca.ClaimComponent;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class GetOffMyLawn {
    public static final ComponentKey<ClaimComponent> CLAIM = new ComponentKey<>(id("claims"), world -> new ClaimComponent());
    public static final class_1761 GROUP = new class_1761(id("group")) {
        @Override
        public class_1799 createIcon() {
            return class_1799.field_8037;
        }
    };

    public static class_2960 id(String name) {
        return new class_2960("goml", name);
    }
}
