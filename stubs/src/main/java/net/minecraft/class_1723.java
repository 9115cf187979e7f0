// Stand-in for the game's PlayerScreenHandler (yarn name): the player's own screen, with its 2x2 crafting grid.
package net.minecraft;

public class class_1723 extends class_1703 {
    private final class_1715 craftingInput = new class_1715(2, 2);

    public class_1723(class_1661 inventory) {
        super(null, 0);
    }

    public class_1715 method_29281() {
        return craftingInput;
    }
}
