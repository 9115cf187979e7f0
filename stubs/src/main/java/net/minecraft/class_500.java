// Stand-in for the game's MultiplayerScreen (yarn name).
package net.minecraft;

public class class_500 extends class_437 {
}
