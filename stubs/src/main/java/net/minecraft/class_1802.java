// Stand-in for the game's Items (yarn name): the vanilla items the code names, registered under their ids.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1747(class_2246.field_10124, new class_1792.class_1793()));
    public static final class_1792 field_8106 = register("chest", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8550 = register("bucket", new class_1792(new class_1792.class_1793().method_7889(16)));
    /**
     * A plain item here, so it cannot be drunk and leaves no bucket, unlike the game's
     * MilkBucketItem.
     */
    public static final class_1792 field_8103 = register("milk_bucket", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8868 = register("shears", new class_1820(new class_1792.class_1793().method_7895(238)));
    public static final class_1792 field_8428 = register("bowl", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8469 = register("glass_bottle", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8360 = register("written_book", new class_1843(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 field_8674 = register("writable_book", new class_1840(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8695 = register("gold_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8477 = register("diamond", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_22020 = register("netherite_ingot", new class_1792(new class_1792.class_1793()));

    // Items the code names only by id (the infinite blocks' drops, the stone of the mineable_damage tag).
    static {
        // Plain items here, not BlockItems as in the game, so they place nothing.
        for (String id : new String[] {"cobblestone", "oak_log", "sand", "white_wool"}) register(id, new class_1792(new class_1792.class_1793()));
        register("stone", new class_1747(class_2246.field_10340, new class_1792.class_1793()));
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10226(class_2378.field_11142, id, item);
    }
}
