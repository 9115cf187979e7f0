// Stand-in for Runes' RuneCraftingRecipe: the recipe the altar screen has matched.
package net.runes.crafting;

public class RuneCraftingRecipe {
}
