// Stand-in for Summoning Rituals' RecipeOutputs: what an altar recipe gives (its entries are not modelled).
package com.almostreliable.summoningrituals.recipe.component;

public class RecipeOutputs {
}
