// Stand-in for Get Off My Lawn's ClaimBox: origin +- radius across, +- radiusY up and down.
package draylar.goml.api;

import net.minecraft.class_2338;

public class ClaimBox {
    private final class_2338 origin;
    private final int radius;
    private final int radiusY;
    private final boolean noShift;

    public ClaimBox(class_2338 origin, int radius, int radiusY, boolean noShift) {
        this.origin = origin;
        this.radius = radius;
        this.radiusY = radiusY;
        this.noShift = noShift;
    }

    public class_2338 getOrigin() {
        return origin;
    }

    public int getRadius() {
        return radius;
    }

    public int radiusY() {
        return radiusY;
    }

    public boolean noShift() {
        return noShift;
    }

    /** Whether this box shares a block with the box spanned by corners a and b. */
    public boolean intersects(class_2338 a, class_2338 b) {
        return overlaps(origin.method_10263(), radius, a.method_10263(), b.method_10263())
                && overlaps(origin.method_10264(), radiusY, a.method_10264(), b.method_10264())
                && overlaps(origin.method_10260(), radius, a.method_10260(), b.method_10260());
    }

    private static boolean overlaps(int center, int r, int a, int b) {
        return center - r <= Math.max(a, b) && Math.min(a, b) <= center + r;
    }
}
