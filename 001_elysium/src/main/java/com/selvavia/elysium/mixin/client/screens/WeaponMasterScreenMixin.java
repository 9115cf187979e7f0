/*
 * Replaces the WeaponMaster screen's init with eleven toggle buttons: nine numbered slot toggles
 * in one row, with shield and banner toggles below. Each button's starting state comes from the
 * matching ModConfigs flag. A click calls the shadowed changeData with the button's index and
 * flips that button's own toggle field.
 */
package com.selvavia.elysium.mixin.client.screens;

import com.minecraftserverzone.weaponmaster.config.ModConfigs;
import com.minecraftserverzone.weaponmaster.gui.WeaponMasterScreen;
import com.minecraftserverzone.weaponmaster.gui.toggleButton.ToggleButton;

import net.minecraft.class_2561;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(WeaponMasterScreen.class)
public abstract class WeaponMasterScreenMixin extends class_437 {

    @Shadow protected abstract void changeData(int slot);

    protected WeaponMasterScreenMixin(class_2561 title) {
        super(title);
    }

    @Override
    @Overwrite
    protected void method_25426() {
        // The order is fixed: indexes 0–8 are the slots, 9 is shield and 10 is banner, matching
        // the indexes passed to changeData below.
        boolean[] toggleslots = { ModConfigs.SLOT1, ModConfigs.SLOT2, ModConfigs.SLOT3, ModConfigs.SLOT4, ModConfigs.SLOT5, ModConfigs.SLOT6, ModConfigs.SLOT7, ModConfigs.SLOT8, ModConfigs.SLOT9, ModConfigs.SHIELD, ModConfigs.BANNER };
        // Buttons are 16 wide and set 16 apart from width/2 - 111, so the ninth starts at width/2
        // + 17 and ends at width/2 + 33.
        for (int i = 0; i < 9; i++) {
            // Copied into a final local so each lambda captures its own index and not the changing
            // loop variable.
            final int slot = i;
            this.method_37063(new ToggleButton(this.field_22789 / 2 - 111 + slot * 16, this.field_22790 / 2 - 50, 16, 20, class_2561.method_43471(String.valueOf(slot + 1)), toggleButton -> {
                changeData(slot);
                toggleButton.toggle = !toggleButton.toggle;
            }, toggleslots[i], 0));
        }
        // Shield (40 wide) and banner (45 wide) sit side by side 20 px below the slot row,
        // starting at the same left edge.
        this.method_37063(new ToggleButton(this.field_22789 / 2 - 111 + 0, this.field_22790 / 2 - 30, 40, 20, class_2561.method_43471("weaponmaster.screen.shield"), toggleButton -> {
            changeData(9);
            toggleButton.toggle = !toggleButton.toggle;
        }, toggleslots[9], 0));
        this.method_37063(new ToggleButton(this.field_22789 / 2 - 111 + 40, this.field_22790 / 2 - 30, 45, 20, class_2561.method_43471("weaponmaster.screen.banner"), toggleButton -> {
            changeData(10);
            toggleButton.toggle = !toggleButton.toggle;
        }, toggleslots[10], 0));

        super.method_25426();
    }

}
