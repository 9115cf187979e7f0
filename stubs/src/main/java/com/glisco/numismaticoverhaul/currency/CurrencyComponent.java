// Stand-in for Numismatic Overhaul's CurrencyComponent: a player's balance in bronze coins.
package com.glisco.numismaticoverhaul.currency;

import dev.onyxstudios.cca.api.v3.component.Component;
import net.minecraft.class_2487;

public class CurrencyComponent implements Component {
    private long value;

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    // Not saved here: no job reads it back.
    @Override
    public void readFromNbt(class_2487 tag) {
    }

    /**
     * Writes nothing, unlike the mod's, which stores the balance.
     */
    @Override
    public void writeToNbt(class_2487 tag) {
    }
}
