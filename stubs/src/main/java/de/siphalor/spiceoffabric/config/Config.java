// Stand-in for Spice of Fabric's Config: the hunger expression, fed with the last values set. The stand-in's expression is the
// food's own hunger, lessened by one per time it was already eaten.
package de.siphalor.spiceoffabric.config;

public class Config {
    private static int timesEaten, hunger, consumeDuration;
    private static float saturation;

    public static synchronized void setHungerExpressionValues(int timesEaten, int hunger, float saturation, int consumeDuration) {
        Config.timesEaten = timesEaten;
        Config.hunger = hunger;
        Config.saturation = saturation;
        Config.consumeDuration = consumeDuration;
    }

    public static synchronized double getHungerValue() {
        return Math.max(0, hunger - timesEaten);
    }
}
