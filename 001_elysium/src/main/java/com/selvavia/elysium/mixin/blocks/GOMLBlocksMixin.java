/*
 * Overwrites Get Off My Lawn's private register method. The anchors named "makeshift_claim_anchor"
 * and "admin_claim_anchor", matched ignoring case, get replacement texture strings, and every
 * other name keeps the texture passed in. Each call registers the block and then an item under the
 * same id, adds the block to GOMLBlocks.ANCHORS, and returns both as a Pair.
 */
package com.selvavia.elysium.mixin.blocks;

import com.mojang.datafixers.util.Pair;

import draylar.goml.GetOffMyLawn;
import draylar.goml.block.ClaimAnchorBlock;
import draylar.goml.item.ClaimAnchorBlockItem;
import draylar.goml.registry.GOMLBlocks;

import java.util.function.IntSupplier;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_3614;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = GOMLBlocks.class)
public class GOMLBlocksMixin {

    /**
     * remap is false because the target is a method of the mod, not of the game, so its name is
     * left as written.
     */
    @Overwrite(remap = false)
    private static Pair<ClaimAnchorBlock, class_1792> register(String name, IntSupplier radius, float hardness, String texture) {
        String t = texture;
        // equalsIgnoreCase means a name such as "Makeshift_Claim_Anchor" also matches.
        if (name.equalsIgnoreCase("makeshift_claim_anchor"))
            t = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvY2Q0MDQyNzBjNmViZWI4ZmM5NGEzOTQ2YWY1MzM0ZTRhNWI2NTdhOWJmMjVlNzMzNWU3NGFiMTg1In19fQ==";
        else if (name.equalsIgnoreCase("admin_claim_anchor"))
            t = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZDU3MGMxYmJkOGM0ZDA1ZDdiZWE2ZDk2MGUwYTZlYWI2MDBjOGViMjY2MzQ3OTkxNzZiMzExZGJmZjViMWI5OCJ9fX0=";
        // The hardness comes from the caller, but the second value given to method_9629 is always
        // 3600000F. The block is registered first because the item below wraps it.
        ClaimAnchorBlock claimAnchorBlock = class_2378.method_10230(class_2378.field_11146, GetOffMyLawn.id(name), new ClaimAnchorBlock(FabricBlockSettings.method_9637(class_3614.field_15914).method_9629(hardness, 3600000F), radius, t));
        // The item is registered under the same id as its block, with 0 as its last argument.
        ClaimAnchorBlockItem registeredItem = class_2378.method_10230(class_2378.field_11142, GetOffMyLawn.id(name), new ClaimAnchorBlockItem(claimAnchorBlock, new class_1792.class_1793().method_7892(GetOffMyLawn.GROUP), 0));
        // Only after both registrations is the block added to GOMLBlocks.ANCHORS, so the list
        // holds registered blocks.
        GOMLBlocks.ANCHORS.add(claimAnchorBlock);
        return Pair.of(claimAnchorBlock, registeredItem);
    }
}
