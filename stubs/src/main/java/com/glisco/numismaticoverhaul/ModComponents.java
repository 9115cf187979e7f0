// Stand-in for Numismatic Overhaul's ModComponents: the player currency component key.
package com.glisco.numismaticoverhaul;

import com.glisco.numismaticoverhaul.currency.CurrencyComponent;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import net.minecraft.class_2960;

public class ModComponents {
    public static final ComponentKey<CurrencyComponent> CURRENCY = new ComponentKey<>(new class_2960("numismaticoverhaul", "currency"), provider -> new CurrencyComponent());
}
