// Stand-in for Fabric Seasons' main class: the season of a world, from its time (the stand-in's seasons last 8 days each).
package io.github.lucaargolo.seasons;

import io.github.lucaargolo.seasons.utils.Season;
import net.minecraft.class_1937;

public class FabricSeasons {
    private static final long SEASON_TICKS = 8 * 24000L;

    public static Season getCurrentSeason(class_1937 world) {
        return Season.values()[(int) Math.floorMod(world.method_8510() / SEASON_TICKS, 4L)];
    }

    // The client's own world; there is none here, so the first season.
    public static Season getCurrentSeason() {
        return Season.SPRING;
    }
}
