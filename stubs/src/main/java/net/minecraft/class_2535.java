// Stand-in for the game's ClientConnection (yarn name).
package net.minecraft;

public class class_2535 {
}
