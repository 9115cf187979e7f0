// Stand-in for the game's ClientPlayerInteractionManager (yarn name).
package net.minecraft;

public class class_636 {
}
