// Stand-in for the game's SelectWorldScreen (yarn name).
package net.minecraft;

public class class_526 extends class_437 {
}
