// Stand-in for Miskatonic Mysteries' TentacleEntity: a tentacle with a size, a lifetime (maxAge in ticks) and an owner; no animations.
package com.miskatonicmysteries.common.feature.entity;

import com.miskatonicmysteries.api.interfaces.Affiliated;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1937;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public abstract class TentacleEntity extends class_1314 implements Affiliated, IAnimatable {
    /**
     * Stored only: no tick counts it down, so a tentacle never expires by age, unlike the mod's,
     * which removes it when its lifetime runs out.
     */
    private int maxAge = 120;
    private float size = 1;
    private class_1309 owner;
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    protected TentacleEntity(class_1299<? extends TentacleEntity> type, class_1937 world) {
        super(type, world);
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public boolean isSimple() {
        return false;
    }

    public void setOwner(class_1309 owner) {
        this.owner = owner;
    }

    public class_1309 getOwner() {
        return owner;
    }

    @Override
    public void registerControllers(AnimationData data) {
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }
}
