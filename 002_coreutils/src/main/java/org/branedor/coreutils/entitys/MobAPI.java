/*
 * Entity helpers for teleporting, pushing and area searches. The search methods take a box,
 * usually built around a position by makeBoxAround, together with a target class and a predicate
 * from MobPredicates or the caller. They pass these to field_6002.method_8390 and return the
 * matching entities as a list. pushAway scales a unit vector from one entity toward another's eye
 * position and applies it to the target through method_5762.
 */
package org.branedor.coreutils.entitys;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.branedor.coreutils.registry.WorldAPI;

public class MobAPI {

    public static void tryTeleportPlayer(
            class_3222 player,
            class_2960 dimID,
            double x,
            double y,
            double z,
            float yaw,
            float pitch
    ) {
        // WorldAPI.getDim resolves dimID using the player's field_13995; when it returns null, the
        // player is not moved and nothing reports it.
        final class_3218 dim = WorldAPI.getDim(player.field_13995, dimID);
        if (dim != null) {
            //noinspection removal
            player.method_14251(dim, x, y, z, yaw, pitch);
        }
    }

    public static void pushAway(
            class_1297 thisEntity,
            class_1297 targetEntity,
            double strength
    ) {
        // Applies the same strength on all three axes.
        pushAway(thisEntity, targetEntity, strength, strength, strength);
    }

    public static void pushAway(
            class_1297 thisEntity,
            class_1297 targetEntity,
            double xStrength,
            double yStrength,
            double zStrength
    ) {
        // The vector is normalized, so the strength values alone set the size of the push. If the
        // eye position is 3 away on x and 4 on y, the unit vector is (0.6, 0.8, 0), and strength 2
        // adds (1.2, 1.6, 0).
        class_243 direction = targetEntity
                .method_33571() // Eye pos
                .method_1020(thisEntity.method_19538()) // Relative direction vector
                .method_1029(); // Normalized the vector
        targetEntity.method_5762(
                direction.field_1352 * xStrength,
                direction.field_1351 * yStrength,
                direction.field_1350 * zStrength);
        targetEntity.field_6037 = true;
        targetEntity.field_6007 = true; // Set velocityDirty, ensures that player knows they are being moved
    }

    /**
     * xRadius pads the first and third coordinates and yRadius the second. A center of (10, 64,
     * 10) with radii 2 and 1 gives corners (8, 63, 8) and (12, 65, 12).
     */
    public static class_238 makeBoxAround(class_243 centerPosition, int xRadius, int yRadius) {
        return new class_238(
                centerPosition.method_10216() - xRadius,
                centerPosition.method_10214() - yRadius,
                centerPosition.method_10215() - xRadius,
                centerPosition.method_10216() + xRadius,
                centerPosition.method_10214() + yRadius,
                centerPosition.method_10215() + xRadius
        );
    }

    /**
     * Uses the isEnemy filter over a box the caller builds; because that filter drops entities
     * with exactly thisEntity's runtime class, thisEntity itself is never returned.
     */
    public static <T extends class_1309> List<class_1309> getFilteredEntity(
            T thisEntity,
            class_238 box
    ) {
        return thisEntity.field_6002
                .method_8390(
                        class_1309.class,
                        box,
                        MobPredicates.isEnemy(thisEntity)
                );
    }

    /**
     * Same filter as getFilteredEntity, with the box centred on thisEntity's method_19538
     * position.
     */
    public static <T extends class_1309> List<class_1309> getFilteredEntityAround(
            T thisEntity,
            int xRadius,
            int yRadius
    ) {
        return thisEntity.field_6002
                .method_8390(
                        class_1309.class,
                        makeBoxAround(thisEntity.method_19538(), xRadius, yRadius),
                        MobPredicates.isEnemy(thisEntity)
                );
    }

    /**
     * Filters with isSurvivalPlayer, which makes no exception for thisEntity, so the list can
     * include thisEntity if it passes.
     */
    public static List<class_1657> getPlayersAround(
            class_1297 thisEntity,
            int xRadius,
            int yRadius
    ) {
        return thisEntity.field_6002.method_8390(
                class_1657.class,
                makeBoxAround(thisEntity.method_19538(), xRadius, yRadius),
                MobPredicates.isSurvivalPlayer()
        );
    }

    /**
     * The caller's class and predicate decide what matches, and T types the returned list, unlike
     * the searches above, which return class_1309 lists.
     */
    public static <T extends class_1309> List<T> getTargetAround(
            class_1309 thisEntity,
            Class<T> target,
            Predicate<? super T> predicate,
            int xRadius,
            int yRadius
    ) {
        return thisEntity.field_6002.method_8390(
                target,
                makeBoxAround(thisEntity.method_19538(), xRadius, yRadius),
                predicate
        );
    }

    // Current player entity
    public static List<class_1657> getPlayersInBox(
            class_1657 thisEntity,
            class_238 box
    ) {
        // Same filter as getPlayersAround, but over a box the caller supplies; thisEntity only
        // provides field_6002 and may itself be in the result.
        return thisEntity.field_6002
                .method_8390(
                        class_1657.class,
                        box,
                        MobPredicates.isSurvivalPlayer()
                );
    }


}
