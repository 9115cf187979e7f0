// Stand-in for Projectile Damage's attribute holder: the generic projectile damage attribute, registered as projectile_damage:generic.
package net.projectile_damage.api;

import net.minecraft.class_1320;
import net.minecraft.class_2378;

public class EntityAttributes_ProjectileDamage {
    public static final class_1320 GENERIC_PROJECTILE_DAMAGE = class_2378.method_10226(class_2378.field_23781,
            "projectile_damage:generic", new class_1320("attribute.name.projectile_damage.generic", 0.0));
}
