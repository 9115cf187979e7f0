// Stand-in for the game's EntityRenderer (yarn name).
package net.minecraft;

public abstract class class_897<T extends class_1297> {
}
