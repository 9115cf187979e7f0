// Stand-in for the game's DamageSource (yarn name): a name, the entities behind it and its flags.
package net.minecraft;

public class class_1282 {
    public static final class_1282 field_5849 = new class_1282("outOfWorld").method_5508();
    public static final class_1282 field_5855 = new class_1282("inWall").method_5508();
    public final String name;
    private class_1297 source;
    private class_1297 attacker;
    private boolean bypassesArmor, magic, projectile;

    public class_1282(String name) {
        this.name = name;
    }

    // A hit by an entity (source) for an attacker, as the game builds for mob, player and projectile attacks.
    public static class_1282 entity(String name, class_1297 source, class_1297 attacker, boolean projectile) {
        class_1282 damage = new class_1282(name);
        damage.source = source;
        damage.attacker = attacker;
        damage.projectile = projectile;
        return damage;
    }

    public class_1282 method_5508() {
        bypassesArmor = true;
        return this;
    }

    public boolean bypassesArmor() {
        return bypassesArmor;
    }

    public class_1282 method_5515() {
        magic = true;
        return this;
    }

    public boolean isMagic() {
        return magic;
    }

    public boolean method_5533() {
        return projectile;
    }

    public class_1297 method_5526() {
        return source;
    }

    public class_1297 method_5529() {
        return attacker;
    }

    /**
     * Always 0.1 in this stub, where the game sets exhaustion to 0 when a source is made to bypass
     * armor through method_5508.
     */
    public float method_5528() {
        return 0.1f;
    }
}
