// Stand-in for Get Off My Lawn's ClaimAnchorBlockEntity: the claim and box an anchor holds; from() copies another anchor's.
package draylar.goml.block.entity;

import draylar.goml.api.Claim;
import draylar.goml.api.ClaimBox;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class ClaimAnchorBlockEntity extends class_2586 {
    private Claim claim;
    private ClaimBox box;

    public ClaimAnchorBlockEntity(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    public void setClaim(Claim claim, ClaimBox box) {
        this.claim = claim;
        this.box = box;
    }

    public Claim getClaim() {
        return claim;
    }

    public ClaimBox getBox() {
        return box;
    }

    public void from(ClaimAnchorBlockEntity other) {
        setClaim(other.claim, other.box);
    }
}
