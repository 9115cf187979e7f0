// Stand-in for Get Off My Lawn's Claim: owners, trusted players, origin, box, anchor type and world.
package draylar.goml.api;

import draylar.goml.block.ClaimAnchorBlock;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

public class Claim {
    private final Set<UUID> owners;
    private final Set<UUID> trusted;
    private final class_2338 origin;
    private ClaimBox claimBox;
    private ClaimAnchorBlock type;
    private class_2960 world;

    public Claim(Set<UUID> owners, Set<UUID> trusted, class_2338 origin) {
        this.owners = new HashSet<>(owners);
        this.trusted = new HashSet<>(trusted);
        this.origin = origin;
    }

    public Set<UUID> getOwners() {
        return owners;
    }

    public Set<UUID> getTrusted() {
        return trusted;
    }

    public boolean isOwner(UUID player) {
        return owners.contains(player);
    }

    public void addOwner(UUID player) {
        owners.add(player);
    }

    public void trust(UUID player) {
        trusted.add(player);
    }

    public void untrust(UUID player) {
        trusted.remove(player);
    }

    public class_2338 getOrigin() {
        return origin;
    }

    public ClaimBox getClaimBox() {
        return claimBox;
    }

    public ClaimAnchorBlock getType() {
        return type;
    }

    public class_2960 getWorld() {
        return world;
    }

    public void internal_setClaimBox(ClaimBox box) {
        this.claimBox = box;
    }

    public void internal_setType(ClaimAnchorBlock type) {
        this.type = type;
    }

    /**
     * The icon is dropped here, unlike Get Off My Lawn's Claim, which keeps it.
     */
    public void internal_setIcon(class_1799 icon) {
    }

    public void internal_setWorld(class_2960 world) {
        this.world = world;
    }

    /** The chunk count is not kept here. */
    public void internal_updateChunkCount(class_3218 world) {
    }
}
