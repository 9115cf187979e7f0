// Stand-in for the game's ServerScoreboard (no yarn name in the table).
package net.minecraft;

public class class_2995 extends class_269 {
}
