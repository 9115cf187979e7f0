// Stand-in for the game's TitleScreen (yarn name).
package net.minecraft;

public class class_442 extends class_437 {
}
