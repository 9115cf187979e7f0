/*
 * Holds one gem's attribute modifier data: attribute id, UUID, operation, value list, category and
 * percentage flag. Armor gems then call addArmorUUIDs to give each of the four slots its own UUID.
 * Other gems leave the slot fields null.
 */
package com.selvavia.elysium.util;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.class_1322;

import org.jetbrains.annotations.NotNull;

public class Gem {
    public String name;
    public UUID uuid;
    public UUID head = null;
    public UUID chest = null;
    public UUID legs = null;
    public UUID feet = null;
    public class_1322.class_1323 operation;
    public ArrayList<Double> values;
    public ModifierType type;
    public boolean isPercentage = false;

    public Gem(String name, UUID uuid, class_1322.class_1323 operation, ArrayList<Double> values, ModifierType type, boolean isPercentage) {
        this.name = name;
        this.uuid = uuid;
        this.operation = operation;
        this.values = values;
        this.type = type;
        this.isPercentage = isPercentage;
    }

    /**
     * Returns this so it can be chained onto the constructor. A malformed string throws
     * IllegalArgumentException partway, leaving the earlier slots set.
     */
    public Gem addArmorUUIDs(@NotNull String head, @NotNull String chest, @NotNull String legs, @NotNull String feet) {
        this.head = UUID.fromString(head);
        this.chest = UUID.fromString(chest);
        this.legs = UUID.fromString(legs);
        this.feet = UUID.fromString(feet);
        return this;
    }

}
