// Stand-in for the game's AbstractBlock (yarn name): block settings, default block behaviour and the block-state base.
package net.minecraft;

import java.util.Map;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public class_1792 method_8389() {
        for (class_1792 item : class_2378.field_11142) {
            if (item instanceof class_1747 blockItem && blockItem.getBlock() == this) return item;
        }
        return class_1802.field_8162;
    }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    public class_3610 method_9545(class_2680 state) {
        return class_3610.EMPTY;
    }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    public static class class_2251 {
        final class_3614 material;
        float hardness;
        float resistance;
        boolean randomTicks;

        protected class_2251(class_3614 material) {
            this.material = material;
        }

        public static class_2251 method_9637(class_3614 material) {
            return new class_2251(material);
        }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 copy = new class_2251(block.settings.material);
            copy.hardness = block.settings.hardness;
            copy.resistance = block.settings.resistance;
            copy.randomTicks = block.settings.randomTicks;
            return copy;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            // Resistance is stored as given here, while the game raises a negative resistance to
            // zero.
            this.resistance = resistance;
            return this;
        }

        public class_2251 ticksRandomly() {
            this.randomTicks = true;
            return this;
        }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
            super(block, values);
        }

        public class_2248 method_26204() {
            return owner;
        }

        public boolean method_27852(class_2248 block) {
            return owner == block;
        }

        public boolean method_26215() {
            // Only this one block counts as air here, while the game also treats cave air and void
            // air as air.
            return owner == class_2246.field_10124;
        }

        public boolean method_26164(class_6862<class_2248> tag) {
            return class_2378.field_11146.isIn(owner, tag);
        }

        public class_3610 getFluidState() {
            return owner.method_9545((class_2680) this);
        }
    }
}
