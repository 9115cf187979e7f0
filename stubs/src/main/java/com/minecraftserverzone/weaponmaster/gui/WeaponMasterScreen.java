// Stand-in for Weapon Master's WeaponMasterScreen (client): changeData flips the config of a slot (0-8 the hotbar, 9 the shield, 10
// the banner).
package com.minecraftserverzone.weaponmaster.gui;

import com.minecraftserverzone.weaponmaster.config.ModConfigs;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class WeaponMasterScreen extends class_437 {
    public WeaponMasterScreen() {
        super(class_2561.method_43470("Weapon Master"));
    }

    protected void changeData(int slot) {
        switch (slot) {
            case 0 -> ModConfigs.SLOT1 = !ModConfigs.SLOT1;
            case 1 -> ModConfigs.SLOT2 = !ModConfigs.SLOT2;
            case 2 -> ModConfigs.SLOT3 = !ModConfigs.SLOT3;
            case 3 -> ModConfigs.SLOT4 = !ModConfigs.SLOT4;
            case 4 -> ModConfigs.SLOT5 = !ModConfigs.SLOT5;
            case 5 -> ModConfigs.SLOT6 = !ModConfigs.SLOT6;
            case 6 -> ModConfigs.SLOT7 = !ModConfigs.SLOT7;
            case 7 -> ModConfigs.SLOT8 = !ModConfigs.SLOT8;
            case 8 -> ModConfigs.SLOT9 = !ModConfigs.SLOT9;
            case 9 -> ModConfigs.SHIELD = !ModConfigs.SHIELD;
            case 10 -> ModConfigs.BANNER = !ModConfigs.BANNER;
            default -> throw new IllegalArgumentException("No weapon master slot " + slot);
        }
    }
}
