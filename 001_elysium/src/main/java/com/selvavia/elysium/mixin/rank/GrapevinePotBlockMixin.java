/*
 * Applies an empty mixin to GrapevinePotBlock, adding no members or injections.
 */
package com.selvavia.elysium.mixin.rank;

import org.spongepowered.asm.mixin.Mixin;

import satisfyu.vinery.block.GrapevinePotBlock;

@Mixin(GrapevinePotBlock.class)
public class GrapevinePotBlockMixin {
}
