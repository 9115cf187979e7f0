// Stand-in for the game's ItemUsage (yarn name): trading one of the held stack for another item (a bucket for milk, ...).
package net.minecraft;

public class class_5328 {
    public static class_1799 method_30012(class_1799 held, class_1657 player, class_1799 result) {
        if (player.method_7337()) {
            if (!player.method_31548().method_5442() && player.method_31548().field_7547.stream().noneMatch(s -> s.method_7909() == result.method_7909())) {
                player.method_31548().method_7398(result);
            }
            return held;
        }
        held.method_7934(1);
        if (held.method_7960()) return result;
        // Nothing is dropped here when the result does not fit, while the game drops it at the
        // player.
        player.method_31548().method_7398(result);
        return held;
    }
}
