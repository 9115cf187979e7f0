// Stand-in for the game's ItemPlacementContext (yarn name): placing where a usage context aimed.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1838 context) {
        super(context);
    }
}
