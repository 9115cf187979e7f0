// Stand-in for the game's SpawnReason (yarn name).
package net.minecraft;

public enum class_3730 {
    /**
     * One constant here; the game's enum lists many more spawn reasons.
     */
    field_16471
}
