// Stand-in for the game's SidedInventory (yarn name).
package net.minecraft;

/**
 * Declares none of the game's SidedInventory side checks (available slots, insert, extract) in
 * this stub.
 */
public interface class_1278 extends class_1263 {
}
