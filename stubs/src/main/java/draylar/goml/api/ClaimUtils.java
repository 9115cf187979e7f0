// Stand-in for Get Off My Lawn's ClaimUtils: claim queries over a world's claim index, boxes and anchors.
package draylar.goml.api;

import com.jamieswhiteshirt.rtree3i.Entry;
import com.jamieswhiteshirt.rtree3i.Selection;
import draylar.goml.GetOffMyLawn;
import draylar.goml.block.entity.ClaimAnchorBlockEntity;
import java.util.UUID;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/**
 * Filters every world claim entry; a point is a one-block box; getAnchor gives null unless the
 * origin holds an anchor.
 */
public class ClaimUtils {
    public static Selection<Entry<ClaimBox, Claim>> getClaimsAt(class_1937 world, class_2338 pos) {
        return getClaimsInBox(world, pos, pos);
    }

    public static Selection<Entry<ClaimBox, Claim>> getClaimsInBox(class_1937 world, class_2338 start, class_2338 end) {
        return GetOffMyLawn.CLAIM.get(world).getClaims().entries().filter(entry -> entry.getKey().intersects(start, end));
    }

    public static Selection<Entry<ClaimBox, Claim>> getClaimsOwnedBy(class_1937 world, UUID owner) {
        return GetOffMyLawn.CLAIM.get(world).getClaims().entries().filter(entry -> entry.getValue().isOwner(owner));
    }

    public static ClaimBox createClaimBox(class_2338 origin, int radius) {
        return new ClaimBox(origin, radius, radius, false);
    }

    public static ClaimAnchorBlockEntity getAnchor(class_3218 world, Claim claim) {
        return world.method_8321(claim.getOrigin()) instanceof ClaimAnchorBlockEntity anchor ? anchor : null;
    }
}
