// Stand-in for Get Off My Lawn's world ClaimComponent: the world's claims indexed by their box.
package draylar.goml.cca;

import com.jamieswhiteshirt.rtree3i.RTreeMap;
import draylar.goml.api.Claim;
import draylar.goml.api.ClaimBox;

public class ClaimComponent {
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
}
