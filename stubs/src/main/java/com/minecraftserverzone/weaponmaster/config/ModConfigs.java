// Stand-in for Weapon Master's ModConfigs: which hotbar slots, the shield and the banner are shown on the player.
package com.minecraftserverzone.weaponmaster.config;

public class ModConfigs {
    public static boolean SLOT1, SLOT2, SLOT3, SLOT4, SLOT5, SLOT6, SLOT7, SLOT8, SLOT9, SHIELD, BANNER;
}
