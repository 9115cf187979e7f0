// Stand-in for the game's EquipmentSlot (yarn name): the slots the code names (head, off hand, main hand), and the other armor
// slots by plain names (the code never names them).
package net.minecraft;

public enum class_1304 {
    field_6169, field_6171, field_6173, CHEST, LEGS, FEET
}
