// Stand-in for Combat Log's TagData: each player's combat tag (ticks left and whether they are in combat).
package fabric.me.toastymop.combatlog.util;

import java.util.Map;
import java.util.WeakHashMap;

public class TagData {
    private static final Map<IEntityDataSaver, int[]> TAGS = new WeakHashMap<>();

    // Combat Log's own damage hook tags a player for this many ticks.
    public static synchronized void setTagTime(IEntityDataSaver player, int ticks) {
        TAGS.put(player, new int[] {ticks, 1});
    }

    public static synchronized int getTagTime(IEntityDataSaver player) {
        return TAGS.getOrDefault(player, new int[2])[0];
    }

    public static synchronized void decreaseTagTime(IEntityDataSaver player) {
        int[] tag = TAGS.get(player);
        if (tag != null && tag[0] > 0) tag[0]--;
    }

    public static synchronized boolean getCombat(IEntityDataSaver player) {
        return TAGS.getOrDefault(player, new int[2])[1] == 1;
    }

    public static synchronized void endCombat(IEntityDataSaver player) {
        TAGS.remove(player);
    }
}
