// Stand-in for GeckoLib 3's AnimationFactory: holds the animation data of one animatable.
package software.bernie.geckolib3.core.manager;

import software.bernie.geckolib3.core.IAnimatable;

public class AnimationFactory {
    private final IAnimatable animatable;

    /**
     * Holds no animation data, unlike GeckoLib's.
     */
    public AnimationFactory(IAnimatable animatable) {
        this.animatable = animatable;
    }
}
