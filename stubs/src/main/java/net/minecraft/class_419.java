// Stand-in for the game's DisconnectedScreen (yarn name).
package net.minecraft;

public class class_419 extends class_437 {
}
