// Stand-in for GeckoLib's IAnimatable: the marker of things GeckoLib animates (the code calls none of its members).
package software.bernie.geckolib3.core;

public interface IAnimatable {
}
