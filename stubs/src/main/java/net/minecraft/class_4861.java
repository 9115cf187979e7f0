// Stand-in for the game's ForgingScreenHandler (yarn name): two input slots, an output, the player and where it was opened.
package net.minecraft;

public abstract class class_4861 extends class_1703 {
    protected final class_1731 field_22479 = new class_1731();
    protected final class_1263 field_22480 = class_1263.ofSize(2);
    protected final class_3914 field_22481;
    protected final class_1657 field_22482;

    public class_4861(class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context) {
        super(type, syncId);
        this.field_22481 = context;
        this.field_22482 = playerInventory.field_7546;
        addSlot(new class_1735(field_22480, 0, 27, 47));
        addSlot(new class_1735(field_22480, 1, 76, 47));
        addSlot(new class_1735(field_22479, 0, 134, 47));
    }

    /**
     * This always gives true here, while the game checks through the context that the block is
     * still there and the player is still near it.
     */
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
