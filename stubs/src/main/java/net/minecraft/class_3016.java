// Stand-in for the game's BanCommand (yarn name).
package net.minecraft;

public class class_3016 {
}
