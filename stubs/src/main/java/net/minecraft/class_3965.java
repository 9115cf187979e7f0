// Stand-in for the game's BlockHitResult (yarn name): the block a player aimed at.
package net.minecraft;

/**
 * Only the block position here; the game's result also has the side and hit point.
 */
public record class_3965(class_2338 method_17777) {
}
