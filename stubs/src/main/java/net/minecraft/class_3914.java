// Stand-in for the game's ScreenHandlerContext (yarn name): the world and position a screen was opened at, if any.
package net.minecraft;

import java.util.function.BiConsumer;

public interface class_3914 {
    class_3914 field_17304 = consumer -> {
    };

    void method_17393(BiConsumer<class_1937, class_2338> consumer);

    static class_3914 create(class_1937 world, class_2338 pos) {
        return consumer -> consumer.accept(world, pos);
    }
}
