// Stand-in for the game's EntityHitResult (yarn name): the entity a player aimed at.
package net.minecraft;

public record class_3966(class_1297 entity) {
}
