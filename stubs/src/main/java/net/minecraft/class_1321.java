// Stand-in for the game's TameableEntity (yarn name): tamed by an owner, kept by UUID.
package net.minecraft;

import java.util.UUID;

public abstract class class_1321 extends class_1429 implements class_6025 {
    private UUID ownerUuid;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    public void method_6170(class_1657 player) {
        ownerUuid = player.method_5667();
    }

    public class_1309 method_6177() {
        if (ownerUuid == null || field_6002 == null) return null;
        // Searches every entity in the world, while the game looks up only players.
        for (class_1297 e : field_6002.getEntities()) if (ownerUuid.equals(e.method_5667()) && e instanceof class_1309 living) return living;
        return null;
    }

    @Override
    public class_1297 method_35057() {
        return method_6177();
    }
}
