// Stand-in for Spell Engine's SpellCastSyncHelper: the spell each player is casting, cleared with clearCasting.
package net.spell_engine.internals;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

public class SpellCastSyncHelper {
    private static final Map<class_1657, class_2960> CASTING = new WeakHashMap<>();

    public static void setCasting(class_1657 player, class_2960 spellId) {
        CASTING.put(player, spellId);
    }

    public static class_2960 getCasting(class_1657 player) {
        return CASTING.get(player);
    }

    public static void clearCasting(class_1657 player) {
        CASTING.remove(player);
    }
}
