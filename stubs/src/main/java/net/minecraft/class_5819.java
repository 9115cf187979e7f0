// Stand-in for the game's Random (yarn name): backed by java.util.Random.
package net.minecraft;

public interface class_5819 {
    static class_5819 create() {
        java.util.Random random = new java.util.Random();
        return new class_5819() {
            @Override
            public int method_43048(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public float method_43057() {
                return random.nextFloat();
            }

            @Override
            public double method_43059() {
                return random.nextGaussian();
            }

            @Override
            public boolean method_43056() {
                return random.nextBoolean();
            }
        };
    }

    int method_43048(int bound);

    float method_43057();

    double method_43059();

    boolean method_43056();

    default int method_39332(int min, int max) {
        return method_43048(max - min + 1) + min;
    }
}
