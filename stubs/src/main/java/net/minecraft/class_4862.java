// Stand-in for the game's SmithingScreenHandler (yarn name).
package net.minecraft;

public class class_4862 extends class_4861 {
    public class_4862(int syncId, class_1661 playerInventory, class_3914 context) {
        // The handler type is null here, while the game passes the smithing screen handler type.
        super(null, syncId, playerInventory, context);
    }

    private void method_29539(int slot) {
        class_1799 stack = field_22480.method_5438(slot);
        stack.method_7934(1);
        field_22480.method_5447(slot, stack);
    }
}
