// Stand-in for the game's Blocks (yarn name): the vanilla blocks the code names (air, wheat, whose settings the crops copy, stone, and the cobweb, vine and glow lichen that shears cut), registered under their ids.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637(class_3614.AIR)));
    /**
     * A plain block with no age property, unlike the game's wheat, which is a crop block.
     */
    public static final class_2248 field_10293 = register("wheat", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).ticksRandomly()));
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(1.5f, 6.0f)));
    /**
     * Plain blocks here, while in the game cobweb, vine and glow lichen have their own block
     * classes.
     */
    public static final class_2248 field_10343 = register("cobweb", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914)));
    public static final class_2248 field_10597 = register("vine", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914)));
    public static final class_2248 field_28411 = register("glow_lichen", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914)));

    static {
        // The sixteen concrete blocks, looked up by id (ClaimFeature draws claim outlines with them).
        for (String color : new String[] {"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "light_gray", "cyan", "purple",
                "blue", "brown", "green", "red", "black"}) {
            register(color + "_concrete", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914)));
        }
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10226(class_2378.field_11146, id, block);
    }
}
