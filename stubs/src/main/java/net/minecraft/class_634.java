// Stand-in for the game's ClientPlayNetworkHandler (yarn name).
package net.minecraft;

public class class_634 {
}
