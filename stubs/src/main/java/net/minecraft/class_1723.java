// Stand-in for the game's PlayerScreenHandler (yarn name): the player's own screen, with its slots in the game's order: crafting result,
// 2x2 crafting grid, armor (head to feet), main inventory, hotbar and off hand.
package net.minecraft;

public class class_1723 extends class_1703 {
    private final class_1715 craftingInput = new class_1715(2, 2);
    private final class_1731 craftingResult = new class_1731();

    public class_1723(class_1661 inventory, boolean onServer, class_1657 owner) {
        super(null, 0);
        // A plain slot here; the game's result slot uses up the grid's ingredients when the result
        // is taken.
        addSlot(new class_1735(craftingResult, 0, 0, 0));
        for (int i = 0; i < 4; i++) addSlot(new class_1735(craftingInput, i, 0, 0));
        for (int i = 0; i < 4; i++) addSlot(new class_1735(inventory, 39 - i, 0, 0));
        for (int i = 9; i < 36; i++) addSlot(new class_1735(inventory, i, 0, 0));
        for (int i = 0; i < 9; i++) addSlot(new class_1735(inventory, i, 0, 0));
        addSlot(new class_1735(inventory, 40, 0, 0));
    }

    public class_1715 method_29281() {
        return craftingInput;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    // Moves nothing.
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return class_1799.field_8037;
    }
}
