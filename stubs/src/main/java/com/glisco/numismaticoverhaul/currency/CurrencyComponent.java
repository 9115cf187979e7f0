// Stand-in for Numismatic Overhaul's CurrencyComponent: a player's balance in bronze coins.
package com.glisco.numismaticoverhaul.currency;

public class CurrencyComponent {
    private long value;

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
