// Stand-in for the game's ArmorMaterial (yarn name).
package net.minecraft;

/**
 * Declares no methods, unlike the game's ArmorMaterial with durability and protection.
 */
public interface class_1741 {
}
