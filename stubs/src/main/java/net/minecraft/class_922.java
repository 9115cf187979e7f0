// Stand-in for the game's LivingEntityRenderer (yarn name): its model and the feature renderers added to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// The context is implemented raw: the wings mixin hands this renderer over as class_922<?, ?> to a feature for biped models.
@SuppressWarnings("rawtypes")
public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883 {
    protected M model;
    public final List<class_3887<T, M>> features = new ArrayList<>();

    protected class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        this.model = model;
    }

    @Override
    public M getModel() {
        return model;
    }

    public boolean method_4046(class_3887<T, M> feature) {
        return features.add(feature);
    }
}
