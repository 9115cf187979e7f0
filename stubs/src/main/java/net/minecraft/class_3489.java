// Stand-in for the game's ItemTags (yarn name): beds and lectern books, as BedSpawnStatusEffect and LecternBlockMixin read them.
package net.minecraft;

public class class_3489 {
    public static final class_6862<class_1792> field_16444 = class_6862.method_40092(class_2378.field_25108, new class_2960("beds"));
    public static final class_6862<class_1792> field_21465 = class_6862.method_40092(class_2378.field_25108, new class_2960("lectern_books"));
}
