// Stand-in for the game's Advancement (yarn name).
package net.minecraft;

public class class_161 {
}
