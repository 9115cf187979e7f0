// Stand-in for Miskatonic Mysteries' MMEntities: the generic tentacle type, registered as miskatonicmysteries:generic_tentacle.
package com.miskatonicmysteries.common.registry;

import com.miskatonicmysteries.common.feature.entity.GenericTentacleEntity;
import net.minecraft.class_1299;
import net.minecraft.class_1588;

public class MMEntities {
    public static final class_1299<GenericTentacleEntity> GENERIC_TENTACLE =
            class_1299.register("miskatonicmysteries:generic_tentacle", GenericTentacleEntity::new, class_1588.method_26918());
}
