// Stand-in for the game's RealmsMainScreen (yarn name).
package net.minecraft;

public class class_4325 extends class_437 {
}
