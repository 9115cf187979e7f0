// Stand-in for the game's MultiplayerWarningScreen (yarn name).
package net.minecraft;

public class class_4749 extends class_7065 {
}
