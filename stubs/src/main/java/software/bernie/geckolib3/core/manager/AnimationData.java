// Stand-in for GeckoLib 3's AnimationData: where an animatable registers its animation controllers (none are kept here).
package software.bernie.geckolib3.core.manager;

public class AnimationData {
}
