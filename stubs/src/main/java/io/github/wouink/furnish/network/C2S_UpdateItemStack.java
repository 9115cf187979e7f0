// Stand-in for Furnish's C2S_UpdateItemStack packet: the stack a client sends to replace the one it edits.
package io.github.wouink.furnish.network;

import net.minecraft.class_1799;

public class C2S_UpdateItemStack {
    private class_1799 newStack;

    public C2S_UpdateItemStack(class_1799 newStack) {
        this.newStack = newStack;
    }
}
