// Stand-in for the game's SoundEvents (yarn name): the vanilla sounds the code names, registered (the table gives no ids, so
// each is named after its intermediary number).
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14564 = register("sound_14564");
    public static final class_3414 field_14581 = register("sound_14581");
    public static final class_3414 field_14627 = register("sound_14627");
    public static final class_3414 field_14691 = register("sound_14691");
    public static final class_3414 field_14779 = register("sound_14779");
    public static final class_3414 field_14803 = register("sound_14803");
    public static final class_3414 field_14890 = register("sound_14890");
    public static final class_3414 field_15016 = register("sound_15016");
    public static final class_3414 field_15024 = register("sound_15024");
    public static final class_3414 field_15136 = register("sound_15136");
    public static final class_3414 field_17481 = register("sound_17481");
    public static final class_3414 field_17606 = register("sound_17606");
    public static final class_3414 field_19167 = register("sound_19167");
    public static final class_3414 field_19199 = register("sound_19199");
    public static final class_3414 field_21073 = register("sound_21073");
    static final class_3414 EAT = register("entity.generic.eat");

    private static class_3414 register(String id) {
        return class_2378.method_10226(class_2378.field_11156, id, new class_3414(new class_2960(id)));
    }
}
