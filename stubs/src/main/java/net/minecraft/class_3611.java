// Stand-in for the game's Fluid (yarn name).
package net.minecraft;

public abstract class class_3611 {
}
