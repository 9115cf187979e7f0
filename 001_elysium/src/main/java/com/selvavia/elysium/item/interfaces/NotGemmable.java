package com.selvavia.elysium.item.interfaces;

/**
 * Marks an item that takes no gems; its rank still counts.
 */
public interface NotGemmable {
}
