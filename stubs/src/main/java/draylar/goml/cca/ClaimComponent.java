// Stand-in for Get Off My Lawn's world ClaimComponent: the world's claims indexed by their box.
package draylar.goml.cca;

import com.jamieswhiteshirt.rtree3i.RTreeMap;
import dev.onyxstudios.cca.api.v3.component.Component;
import draylar.goml.api.Claim;
import draylar.goml.api.ClaimBox;
import net.minecraft.class_2487;

public class ClaimComponent implements Component {
    private final RTreeMap<ClaimBox, Claim> claims = new RTreeMap<>();

    public RTreeMap<ClaimBox, Claim> getClaims() {
        return claims;
    }

    public void add(Claim claim) {
        claims.put(claim.getClaimBox(), claim);
    }

    public void remove(Claim claim) {
        claims.removeValue(claim);
    }

    // Not saved here: no job reads it back.
    @Override
    public void readFromNbt(class_2487 tag) {
    }

    @Override
    public void writeToNbt(class_2487 tag) {
    }
}
