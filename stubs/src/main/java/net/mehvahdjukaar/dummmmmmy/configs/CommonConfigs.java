// Stand-in for MmmMmmMmmMmm's CommonConfigs: the combat interval (ticks a player counts as attacking a dummy after a hit).
package net.mehvahdjukaar.dummmmmmy.configs;

import java.util.function.Supplier;

public class CommonConfigs {
    public static final Supplier<Integer> MAX_COMBAT_INTERVAL = () -> 40;
}
