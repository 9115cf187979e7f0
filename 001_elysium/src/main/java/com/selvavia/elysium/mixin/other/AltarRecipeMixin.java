/*
 * Generates a setter on AltarRecipe for its outputs field, letting other code swap a recipe's
 * RecipeOutputs after creation; @Mutable allows this even when the field is final.
 */
package com.selvavia.elysium.mixin.other;

import com.almostreliable.summoningrituals.recipe.AltarRecipe;
import com.almostreliable.summoningrituals.recipe.component.RecipeOutputs;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AltarRecipe.class)
public interface AltarRecipeMixin {

	@Accessor("outputs")
	@Mutable
	void setOutputs(RecipeOutputs recipeOutputs);

}
