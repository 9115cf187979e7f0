// Stand-in for the game's TooltipContext (yarn name).
package net.minecraft;

/**
 * No members here, while the game's can tell whether tooltips are advanced.
 */
public interface class_1836 {
}
