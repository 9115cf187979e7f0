// Stand-in for GeckoLib's GeoArmorRenderer: an armor renderer with its model and the bone names per armor part, and the
// renderer registered for each armor item.
package software.bernie.geckolib3.renderers.geo;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Unlike GeckoLib's renderer, this stub only holds the model, the bone names and the
 * item-to-renderer map, and draws nothing.
 */
public class GeoArmorRenderer<T extends class_1738 & IAnimatable> {
    private static final Map<class_1792, GeoArmorRenderer<?>> RENDERERS = new HashMap<>();
    private final AnimatedGeoModel<T> model;
    public String headBone = "armorHead";
    public String bodyBone = "armorBody";
    public String rightArmBone = "armorRightArm";
    public String leftArmBone = "armorLeftArm";
    public String rightLegBone = "armorRightLeg";
    public String leftLegBone = "armorLeftLeg";
    public String rightBootBone = "armorRightBoot";
    public String leftBootBone = "armorLeftBoot";

    public GeoArmorRenderer(AnimatedGeoModel<T> model) {
        this.model = model;
    }

    public AnimatedGeoModel<T> getGeoModel() {
        return model;
    }

    public static void registerArmorRenderer(GeoArmorRenderer<?> renderer, class_1792... items) {
        for (class_1792 item : items) RENDERERS.put(item, renderer);
    }

    public static GeoArmorRenderer<?> getRenderer(class_1792 item) {
        return RENDERERS.get(item);
    }
}
