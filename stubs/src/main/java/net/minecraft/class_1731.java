// Stand-in for the game's CraftingResultInventory (yarn name): one output stack.
package net.minecraft;

/**
 * Extends the crafting grid here; the game's result inventory is its own one-slot inventory.
 */
public class class_1731 extends class_1715 {
    public class_1731() {
        super(1, 1);
    }
}
