// Stand-in for Miskatonic Mysteries' MMEntities: the generic tentacle type, registered as miskatonicmysteries:generic_tentacle.
package com.miskatonicmysteries.common.registry;

import com.miskatonicmysteries.common.feature.entity.GenericTentacleEntity;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1588;
import net.minecraft.class_2378;

public class MMEntities {
    public static final class_1299<GenericTentacleEntity> GENERIC_TENTACLE = class_2378.method_10226(class_2378.field_11145,
            "miskatonicmysteries:generic_tentacle", FabricEntityTypeBuilder.create(class_1311.field_6302, GenericTentacleEntity::new).build());

    static {
        FabricDefaultAttributeRegistry.register(GENERIC_TENTACLE, class_1588.method_26918());
    }
}
