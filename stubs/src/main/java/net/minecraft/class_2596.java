// Stand-in for the game's Packet (no yarn name in the table).
package net.minecraft;

/**
 * Declares no methods; the game's packet interface has write and apply.
 */
public interface class_2596 {
}
