// Stand-in for the game's GlobalPos (yarn name): a dimension and a block position.
package net.minecraft;

public record class_4208(class_5321<class_1937> method_19442, class_2338 method_19446) {
    public static class_4208 create(class_5321<class_1937> dimension, class_2338 pos) {
        return new class_4208(dimension, pos);
    }
}
