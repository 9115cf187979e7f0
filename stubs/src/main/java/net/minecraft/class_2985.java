// Stand-in for the game's PlayerAdvancementTracker (yarn name).
package net.minecraft;

public class class_2985 {
}
