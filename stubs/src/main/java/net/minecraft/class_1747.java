// Stand-in for the game's BlockItem (yarn name): the item that places a block on the one aimed at.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    /** Places the block on top of the aimed one, tells the block who placed it and uses up one item. */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_2338 pos = context.method_8037().method_10084();
        class_2680 state = block.method_9605(new class_1750(context));
        // Unlike the game's BlockItem, nothing checks that the spot is free, and creative players
        // still use up the item.
        context.method_8045().method_8501(pos, state);
        block.method_9567(context.method_8045(), pos, state, context.method_8036(), context.method_8041());
        context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }

    public class_2248 getBlock() {
        return block;
    }

    @Override
    public String getTranslationKey() {
        return block == null ? super.getTranslationKey() : block.getTranslationKey();
    }
}
