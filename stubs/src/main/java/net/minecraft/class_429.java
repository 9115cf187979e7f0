// Stand-in for the game's OptionsScreen (yarn name).
package net.minecraft;

public class class_429 extends class_437 {
}
