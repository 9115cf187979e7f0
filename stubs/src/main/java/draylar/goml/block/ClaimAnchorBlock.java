// Stand-in for Get Off My Lawn's ClaimAnchorBlock: the anchor block, which carries a ClaimAnchorBlockEntity; placing it claims
// the area of its radius around it for the player who placed it.
package draylar.goml.block;

import draylar.goml.GetOffMyLawn;
import draylar.goml.api.Claim;
import draylar.goml.api.ClaimBox;
import draylar.goml.api.ClaimUtils;
import draylar.goml.block.entity.ClaimAnchorBlockEntity;
import java.util.Set;
import java.util.function.IntSupplier;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

/**
 * Asks the radius supplier on each call, so a claim keeps the radius at placement; texture is
 * ignored; client-side or placer-less placement claims nothing.
 */
public class ClaimAnchorBlock extends class_2248 implements class_2343 {
    private final IntSupplier radius;

    public ClaimAnchorBlock(class_4970.class_2251 settings, IntSupplier radius, String texture) {
        super(settings);
        this.radius = radius;
    }

    public int getRadius() {
        return radius.getAsInt();
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        if (world.field_9236 || placer == null) return;
        Claim claim = new Claim(Set.of(placer.method_5667()), Set.of(), pos);
        ClaimBox box = ClaimUtils.createClaimBox(pos, radius.getAsInt());
        claim.internal_setClaimBox(box);
        claim.internal_setType(this);
        claim.internal_setWorld(world.method_27983().method_29177());
        ((ClaimAnchorBlockEntity) world.method_8321(pos)).setClaim(claim, box);
        GetOffMyLawn.CLAIM.get(world).add(claim);
    }

    @Override
    public class_2586 createBlockEntity(class_2338 pos, class_2680 state) {
        return new ClaimAnchorBlockEntity(pos, state);
    }
}
