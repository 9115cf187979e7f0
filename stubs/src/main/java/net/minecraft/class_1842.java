// Stand-in for the game's Potion (yarn name).
package net.minecraft;

public class class_1842 {
}
