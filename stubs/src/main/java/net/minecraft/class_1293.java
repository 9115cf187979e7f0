// Stand-in for the game's StatusEffectInstance (yarn name): an effect with its duration in ticks, amplifier and flags.
package net.minecraft;

public class class_1293 implements Comparable<class_1293> {
    private final class_1291 type;
    private int duration;
    private int amplifier;
    private boolean ambient, showParticles, showIcon;

    public class_1293(class_1291 type) {
        this(type, 0, 0);
    }

    public class_1293(class_1291 type, int duration) {
        this(type, duration, 0);
    }

    public class_1293(class_1291 type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true);
    }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(type, duration, amplifier, ambient, showParticles, showParticles);
    }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_1293(class_1293 other) {
        this(other.type, other.duration, other.amplifier, other.ambient, other.showParticles, other.showIcon);
    }

    public class_1291 method_5579() {
        return type;
    }

    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }

    public boolean isAmbient() {
        return ambient;
    }

    public boolean shouldShowParticles() {
        return showParticles;
    }

    /**
     * Ignored in this stub, where the game records the permanent flag on the instance.
     */
    public void method_5580(boolean permanent) {
    }

    // Takes the stronger amplifier, or the longer duration at the same amplifier, as the game does when an effect is given again.
    boolean upgrade(class_1293 other) {
        boolean changed = false;
        // A stronger effect replaces a weaker one outright here; the game keeps the weaker, longer
        // one hidden and brings it back when the stronger runs out.
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && other.duration > duration) {
            duration = other.duration;
            changed = true;
        }
        if (other.ambient != ambient || other.showParticles != showParticles || other.showIcon != showIcon) {
            ambient = other.ambient;
            showParticles = other.showParticles;
            showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    // One tick: the effect acts when its type says so, then the duration runs down; false once it ran out.
    public boolean update(class_1309 entity) {
        if (duration > 0) {
            if (type.method_5552(duration, amplifier)) method_5589(entity);
            duration--;
        }
        return duration > 0;
    }

    public void method_5589(class_1309 entity) {
        if (duration > 0) type.method_5572(entity, amplifier);
    }

    @Override
    public int compareTo(class_1293 o) {
        // Only duration counts in this stub; the game also orders by the ambient flag and the
        // effect's colour.
        return Integer.compare(duration, o.duration);
    }

    @Override
    public String toString() {
        return class_2378.field_11159.method_10221(type) + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
