// Stand-in for Epic Knights' WeaponType: whether weapons of the type can block.
package com.magistuarmory.item;

public class WeaponType {
    private final boolean canBlock;

    public WeaponType(boolean canBlock) {
        this.canBlock = canBlock;
    }

    public boolean canBlock() {
        return canBlock;
    }
}
