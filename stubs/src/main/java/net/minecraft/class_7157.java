// Stand-in for the game's CommandRegistryAccess (no yarn name in the table): what commands may look up while they are built.
package net.minecraft;

public class class_7157 {
}
