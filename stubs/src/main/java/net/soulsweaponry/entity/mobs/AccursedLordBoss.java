// Stand-in for Souls Weaponry's AccursedLordBoss: a boss that keeps the living entities that have damaged it.
package net.soulsweaponry.entity.mobs;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

public class AccursedLordBoss extends BossEntity {
    private final List<class_1309> attackers = new ArrayList<>();

    public AccursedLordBoss(class_1299<? extends AccursedLordBoss> type, class_1937 world) {
        super(type, world, null);
    }

    public List<class_1309> getAttackers() {
        return attackers;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (source.method_5529() instanceof class_1309 attacker && !attackers.contains(attacker)) attackers.add(attacker);
        return super.method_5643(source, amount);
    }
}
