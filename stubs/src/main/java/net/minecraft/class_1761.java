// Stand-in for the game's ItemGroup (yarn name): a creative tab with its icon.
package net.minecraft;

public abstract class class_1761 {
    private final class_2960 id;

    protected class_1761(class_2960 id) {
        this.id = id;
    }

    public class_2960 getId() {
        return id;
    }

    public abstract class_1799 createIcon();
}
