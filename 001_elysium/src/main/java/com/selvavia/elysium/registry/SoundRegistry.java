/*
 * Registers the bell sound when the class loads, and registers the horn sounds, keyed by name,
 * when register() runs; horn stays null until then.
 */
package com.selvavia.elysium.registry;

import com.selvavia.elysium.util.Const;

import java.util.HashMap;

import net.minecraft.class_2378;
import net.minecraft.class_3414;

public class SoundRegistry {
    public static HashMap<String, class_3414> horn;
    public static class_3414 BELL_SOUND = class_2378.method_10230(class_2378.field_11156, Const.getId("bell"), new class_3414(Const.getId("bell")));

    public static void register() {
        horn = new HashMap<>() {{
            put("absorption", new class_3414(Const.getId("absorption")));
            put("haste", new class_3414(Const.getId("haste")));
            put("night_vision", new class_3414(Const.getId("night_vision")));
            put("resistance", new class_3414(Const.getId("resistance")));
            put("speed", new class_3414(Const.getId("speed")));
            put("strength", new class_3414(Const.getId("strength")));
        }};
        // Registers each entry under an id equal to its key and keeps the returned sound, so each
        // map key must match the id used to build its sound above.
        horn.replaceAll((s, v) -> class_2378.method_10230(class_2378.field_11156, Const.getId(s), v));
    }
}
