// Stand-in for the game's LockableContainerBlockEntity (yarn name): a container's stacks and its lock, opened only with an item
// named as the lock.
package net.minecraft;

public abstract class class_2624 extends class_2586 implements class_1263, class_3908 {
    private final class_1263 stacks;
    public String lock = "";

    protected class_2624(class_2338 pos, class_2680 state, int size) {
        super(pos, state);
        this.stacks = class_1263.ofSize(size);
    }

    /**
     * Refuses spectators and tells the player nothing; the game lets spectators open it and shows
     * a locked message otherwise.
     */
    public boolean method_17489(class_1657 player) {
        return lock.isEmpty() || !player.method_7325() && player.method_6047().method_7964().getString().equals(lock)
                && player.method_6047().method_7985() && player.method_6047().method_7969().method_10562("display").method_10545("Name");
    }

    @Override
    public int method_5439() {
        return stacks.method_5439();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks.method_5438(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks.method_5447(slot, stack);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container");
    }
}
