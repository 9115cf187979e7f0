// Stand-in for the game's GameRenderer (yarn name).
package net.minecraft;

public class class_757 {
}
