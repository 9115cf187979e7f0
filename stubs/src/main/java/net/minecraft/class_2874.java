// Stand-in for the game's DimensionType (yarn name): only the effects id the code reads.
package net.minecraft;

public record class_2874(class_2960 comp_655) {
}
