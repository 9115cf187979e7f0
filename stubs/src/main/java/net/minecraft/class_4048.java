// Stand-in for the game's EntityDimensions (yarn name): an entity type's size, which no job reads.
package net.minecraft;

public class class_4048 {
    public class_4048(float width, float height, boolean fixed) {
    }
}
