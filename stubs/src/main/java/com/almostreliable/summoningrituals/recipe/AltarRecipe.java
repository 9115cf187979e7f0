// Stand-in for Summoning Rituals' AltarRecipe: an altar recipe and its outputs.
package com.almostreliable.summoningrituals.recipe;

import com.almostreliable.summoningrituals.recipe.component.RecipeOutputs;

public class AltarRecipe {
    private final RecipeOutputs outputs;

    public AltarRecipe(RecipeOutputs outputs) {
        this.outputs = outputs;
    }
}
