// Stand-in for the game's ItemPlacementContext (yarn name).
package net.minecraft;

public class class_1750 extends class_1838 {
}
