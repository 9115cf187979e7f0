/*
 * Three reload levels with the predicates used by ConfigRegistry.reload: SOFT_RELOAD passes both
 * canBeHardReloaded and canBeSoftReloaded, HARD_RELOAD passes only the first, and a null argument
 * throws NullPointerException.
 */
package com.selvavia.elysium.config.registry;

public enum ReloadPolicy {
    SOFT_RELOAD,
    HARD_RELOAD,
    REQUIRES_RESTART;

    public static boolean canBeHardReloaded(ReloadPolicy configReloadType) {
        return configReloadType.equals(ReloadPolicy.SOFT_RELOAD)
            || configReloadType.equals(ReloadPolicy.HARD_RELOAD);
    }

    public static boolean canBeSoftReloaded(ReloadPolicy configReloadType) {
        return configReloadType.equals(ReloadPolicy.SOFT_RELOAD);
    }

    public static boolean requiresRestart(ReloadPolicy configReloadType) {
        return configReloadType.equals(ReloadPolicy.REQUIRES_RESTART);
    }
}
