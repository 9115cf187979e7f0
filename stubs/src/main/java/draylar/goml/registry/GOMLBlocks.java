// Stand-in for Get Off My Lawn's GOMLBlocks: the two anchors the code names, registered with their items on first use.
package draylar.goml.registry;

import com.mojang.datafixers.util.Pair;
import draylar.goml.GetOffMyLawn;
import draylar.goml.block.ClaimAnchorBlock;
import draylar.goml.item.ClaimAnchorBlockItem;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_3614;

/**
 * ANCHORS must stay declared first: register adds to it during static setup. Rank is always 0;
 * hardness -1 leaves the admin anchor unbreakable.
 */
public class GOMLBlocks {
    public static final List<ClaimAnchorBlock> ANCHORS = new ArrayList<>();
    public static final Pair<ClaimAnchorBlock, class_1792> MAKESHIFT_CLAIM_ANCHOR = register("makeshift_claim_anchor", () -> 10, 2, "");
    public static final Pair<ClaimAnchorBlock, class_1792> ADMIN_CLAIM_ANCHOR = register("admin_claim_anchor", () -> 250, -1, "");

    private static Pair<ClaimAnchorBlock, class_1792> register(String name, IntSupplier radius, float hardness, String texture) {
        ClaimAnchorBlock block = class_2378.method_10230(class_2378.field_11146, GetOffMyLawn.id(name), new ClaimAnchorBlock(FabricBlockSettings.method_9637(class_3614.field_15914).method_9629(hardness, 3600000F), radius, texture));
        ClaimAnchorBlockItem item = class_2378.method_10230(class_2378.field_11142, GetOffMyLawn.id(name), new ClaimAnchorBlockItem(block, new class_1792.class_1793().method_7892(GetOffMyLawn.GROUP), 0));
        ANCHORS.add(block);
        return Pair.of(block, item);
    }
}
