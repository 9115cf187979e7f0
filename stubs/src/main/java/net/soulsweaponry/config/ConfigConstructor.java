// Stand-in for Souls Weaponry's ConfigConstructor: the config values the code reads, at plain defaults.
package net.soulsweaponry.config;

public class ConfigConstructor {
    public static double frenzied_shade_health = 200;
    public static double day_stalker_health = 1000;
    public static double night_prowler_health = 1000;
}
