// Stand-in for Fabric API's PlayerBlockBreakEvents: BEFORE is cancelled by the first listener returning false; AFTER runs every listener.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Fabric API's CANCELED event, which fires when BEFORE stops a break, does not exist here.
 */
public final class PlayerBlockBreakEvents {
    public static final Event<Before> BEFORE = new Event<>(ls -> (world, player, pos, state, blockEntity) -> {
        for (Before l : ls)
            if (!l.beforeBlockBreak(world, player, pos, state, blockEntity)) return false;
        return true;
    });
    public static final Event<After> AFTER = new Event<>(ls -> (world, player, pos, state, blockEntity) ->
            ls.forEach(l -> l.afterBlockBreak(world, player, pos, state, blockEntity)));

    public interface Before {
        boolean beforeBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity);
    }

    public interface After {
        void afterBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity);
    }
}
