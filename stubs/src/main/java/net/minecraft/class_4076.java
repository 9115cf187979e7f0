// Stand-in for the game's ChunkSectionPos (yarn name): a 16x16x16 section, in section coordinates.
package net.minecraft;

public class class_4076 extends class_2382 {
    private class_4076(int x, int y, int z) {
        super(x, y, z);
    }

    public static class_4076 method_18682(class_2338 pos) {
        return new class_4076(pos.method_10263() >> 4, pos.method_10264() >> 4, pos.method_10260() >> 4);
    }

    public int method_19527() {
        return method_10263() << 4;
    }

    public int method_19529() {
        return method_10260() << 4;
    }

    public int method_19530() {
        return method_19527() + 15;
    }

    public int method_19532() {
        return method_19529() + 15;
    }

    public class_2338 method_19768() {
        return new class_2338(method_19527() + 8, (method_10264() << 4) + 8, method_19529() + 8);
    }
}
