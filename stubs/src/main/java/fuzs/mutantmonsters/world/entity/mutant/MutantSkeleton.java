// Stand-in for Mutant Monsters' MutantSkeleton: a hostile mob.
package fuzs.mutantmonsters.world.entity.mutant;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;

public class MutantSkeleton extends class_1588 {
    public MutantSkeleton(class_1299<? extends MutantSkeleton> type, class_1937 world) {
        super(type, world);
    }
}
