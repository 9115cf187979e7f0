// Stand-in for the game's GameMenuScreen (yarn name).
package net.minecraft;

public class class_433 extends class_437 {
}
