// Stand-in for the game's BlockTags (yarn name): doors, beds and fence gates, as ClaimFeature and BedSpawnStatusEffect read them, and the leaves and wool that shears cut.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_15495 = class_6862.method_40092(class_2378.field_25105, new class_2960("doors"));
    public static final class_6862<class_2248> field_16443 = class_6862.method_40092(class_2378.field_25105, new class_2960("beds"));
    public static final class_6862<class_2248> field_25147 = class_6862.method_40092(class_2378.field_25105, new class_2960("fence_gates"));
    public static final class_6862<class_2248> field_15503 = class_6862.method_40092(class_2378.field_25105, new class_2960("leaves"));
    public static final class_6862<class_2248> field_15481 = class_6862.method_40092(class_2378.field_25105, new class_2960("wool"));
}
