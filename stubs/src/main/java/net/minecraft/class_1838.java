// Stand-in for the game's ItemUsageContext (yarn name): a player using the stack in a hand on the block it aimed at.
package net.minecraft;

public class class_1838 {
    private final class_1657 player;
    private final class_1268 hand;
    private final class_3965 hit;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
    }

    protected class_1838(class_1838 context) {
        this(context.player, context.hand, context.hit);
    }

    public class_1657 method_8036() { return player; }
    public class_2338 method_8037() { return hit.method_17777(); }
    /**
     * This reads the hand on every call, while the game's context keeps the stack taken when it
     * was made.
     */
    public class_1799 method_8041() { return player.method_5998(hand); }
    public class_1937 method_8045() { return player.field_6002; }
}
