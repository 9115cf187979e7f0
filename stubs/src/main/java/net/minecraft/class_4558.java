// Stand-in for the game's AbstractCriterion (yarn name).
package net.minecraft;

public abstract class class_4558 {
}
