// Stand-in for the game's MessageScreen (yarn name).
package net.minecraft;

public class class_424 extends class_437 {
}
