// Stand-in for the game's LootableContainerBlockEntity (yarn name).
package net.minecraft;

/**
 * Holds no loot table or seed, which the game's class has.
 */
public abstract class class_2621 extends class_2624 {
    protected class_2621(class_2338 pos, class_2680 state, int size) {
        super(pos, state, size);
    }
}
