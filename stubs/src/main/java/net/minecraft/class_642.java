// Stand-in for the game's ServerInfo (yarn name).
package net.minecraft;

public class class_642 {
}
