/*
 * Holds the class-layer identifier and one check object per class, most of them
 * ContainsOriginCheck built on that identifier, plus the MageOrigin and ShadowOrigin objects. The
 * static helpers read an entity's id on that layer through Common.getLayerIdOrNull, turn a missing
 * id into a non-null value through Common.getOrNone, and strip it into readable text.
 * getClassFromString maps a raw string onto the id of the first check that accepts it. OriginLevel
 * calls getClassOrNull and isAdmin(String), and testCommand reports the caller's level and every
 * check that matches.
 */
package com.selvavia.elysium.util.origin_utils;

import com.selvavia.elysium.util.origin_utils.checks.ContainsOriginCheck;
import com.selvavia.elysium.util.origin_utils.subclasses.MageOrigin;
import com.selvavia.elysium.util.origin_utils.subclasses.ShadowOrigin;
import com.mojang.brigadier.context.CommandContext;

import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OriginClass {

    /**
     * Layer identifier handed to every ContainsOriginCheck below and to Common.getLayerIdOrNull;
     * getClassPrintable also removes its string form from the class text.
     */
    @NotNull class_2960 CLASS_ID = new class_2960("elysium:class");
    // Basic
    @NotNull ContainsOriginCheck WANDERER = new ContainsOriginCheck(CLASS_ID,"wanderer");
    // Admin
    @NotNull ContainsOriginCheck ADMIN = new ContainsOriginCheck(CLASS_ID,"admin");
    @NotNull ContainsOriginCheck ALCHEMIST = new ContainsOriginCheck(CLASS_ID,"alchemist");
    @NotNull ContainsOriginCheck BLACKSMITH = new ContainsOriginCheck(CLASS_ID,"blacksmith");
    @NotNull ContainsOriginCheck CARPENTER = new ContainsOriginCheck(CLASS_ID,"carpenter");
    @NotNull ContainsOriginCheck COOK = new ContainsOriginCheck(CLASS_ID,"cook");
    @NotNull ContainsOriginCheck FARMER = new ContainsOriginCheck(CLASS_ID,"farmer");
    @NotNull ContainsOriginCheck MINER = new ContainsOriginCheck(CLASS_ID,"miner");
    @NotNull ContainsOriginCheck BARD = new ContainsOriginCheck(CLASS_ID,"bard");
    @NotNull ContainsOriginCheck HUNTER = new ContainsOriginCheck(CLASS_ID,"hunter");
    @NotNull MageOrigin MAGE = new MageOrigin();
    @NotNull ShadowOrigin SHADOW = new ShadowOrigin();
    @NotNull ContainsOriginCheck WARRIOR = new ContainsOriginCheck(CLASS_ID,"warrior");


    static @Nullable String getClassOrNull(@Nullable class_1309 entity) {
        return Common.getLayerIdOrNull(entity,CLASS_ID);
    }

    /**
     * Tries the checks in a fixed order and returns the id of the first one that accepts the
     * string, not the string itself, so if two checks accept the same input the earlier one wins.
     * Returns an empty Optional when no check accepts it.
     */
    static Optional<String> getClassFromString(String origin) {
        if (WANDERER.checkIs(origin)) { return Optional.of(WANDERER.getId()); }
        if (ADMIN.checkIs(origin)) { return Optional.of(ADMIN.getId()); }
        if (ALCHEMIST.checkIs(origin)) { return Optional.of(ALCHEMIST.getId()); }
        if (BLACKSMITH.checkIs(origin)) { return Optional.of(BLACKSMITH.getId()); }
        if (CARPENTER.checkIs(origin)) { return Optional.of(CARPENTER.getId()); }
        if (COOK.checkIs(origin)) { return Optional.of(COOK.getId()); }
        if (FARMER.checkIs(origin)) { return Optional.of(FARMER.getId()); }
        if (MINER.checkIs(origin)) { return Optional.of(MINER.getId()); }
        if (BARD.checkIs(origin)) { return Optional.of(BARD.getId()); }
        if (HUNTER.checkIs(origin)) { return Optional.of(HUNTER.getId()); }
        if (MAGE.checkIs(origin)) { return Optional.of(MAGE.getId()); }
        if (SHADOW.checkIs(origin)) { return Optional.of(SHADOW.getId()); }
        if (WARRIOR.checkIs(origin)) { return Optional.of(WARRIOR.getId()); }
        return Optional.empty();
    }

    /**
     * Leaves all null handling to Common.getOrNone, so a null entity or an entity with no class
     * still yields a non-null string.
     */
    static @NotNull String getClassOrNone(@Nullable class_1309 entity) {
        return Common.getOrNone(getClassOrNull(entity));
    }

    /**
     * @return The class identifier without the {@link #CLASS_ID} part, with every "/" replaced by a space
     *         and surrounding whitespace trimmed.
     */
    static @NotNull String getClassPrintable(@Nullable class_1309 entity) {
        // Removes every occurrence of the identifier text, then turns slashes into spaces and
        // trims. Traced on an input such as "elysium:class/warrior/2": it becomes "/warrior/2",
        // then " warrior 2", then "warrior 2".
        return getClassOrNone(entity).replace(CLASS_ID.toString(),"")
                .replace("/"," ")
                .trim();
    }

    /**
     * Entity form of the admin test; the String overload below is the one OriginLevel uses to give
     * admins the highest level.
     */
    static boolean isAdmin(@Nullable class_1309 entity) {
        return ADMIN.checkIs(entity);
    }

    /**
     * Simply the negation of isAdmin, so it is true whenever ADMIN.checkIs returns false for the
     * entity, including any case where that check rejects a null entity.
     */
    static boolean isNotAdmin(@Nullable class_1309 entity) {
        return !isAdmin(entity);
    }

    static boolean isAdmin(@Nullable String elysiumClass) {
        return ADMIN.checkIs(elysiumClass);
    }

    static int testCommand(CommandContext<class_2168> ctx) {
        class_1657 pla = ctx.getSource().method_44023();
        // used for testing only

        // origin level
        ctx.getSource().method_9226(class_2561.method_30163("LEVEL: " + OriginLevel.getLevel(pla)),false);
        // test for user class
        if (OriginClass.ADMIN.checkIs(pla)) { ctx.getSource().method_9226(class_2561.method_30163("ADMIN"),false); }
        // Each check runs on its own with no else, so one player can produce several lines.
        // WANDERER is tested last here, although getClassFromString tests it first.
        if (OriginClass.ALCHEMIST.checkIs(pla)) { ctx.getSource().method_9226(class_2561.method_30163("ALCHEMIST"),false); }
        if (OriginClass.BLACKSMITH.checkIs(pla)) { ctx.getSource().method_9226(class_2561.method_30163("BLACKSMITH"),false); }
        if (OriginClass.CARPENTER.checkIs(pla)) { ctx.getSource().method_9226(class_2561.method_30163("CARPENTER"),false); }
        if (OriginClass.COOK.checkIs(pla)) { ctx.getSource().method_9226(class_2561.method_30163("COOK"),false); }
        if (OriginClass.FARMER.checkIs(pla)) { ctx.getSource().method_9226(class_2561.method_30163("FARMER"),false); }
        if (OriginClass.MINER.checkIs(pla)) { ctx.getSource().method_9226(class_2561.method_30163("MINER"),false); }
        if (OriginClass.BARD.checkIs(pla)) { ctx.getSource().method_9226(class_2561.method_30163("BARD"),false); }
        if (OriginClass.HUNTER.checkIs(pla)) { ctx.getSource().method_9226(class_2561.method_30163("HUNTER"),false); }
        // The four mage subclass tests that follow do not depend on this MAGE result, so a
        // subclass line can print even when this one does not.
        if (OriginClass.MAGE.checkIs(pla)) { ctx.getSource().method_9226(class_2561.method_30163("MAGE"),false); }
        // mage subclasses
        if (OriginClass.MAGE.isFire(pla)) { ctx.getSource().method_9226(class_2561.method_30163("MAGE_FIRE"),false); }
        if (OriginClass.MAGE.isFrost(pla)) { ctx.getSource().method_9226(class_2561.method_30163("MAGE_FROST"),false); }
        if (OriginClass.MAGE.isArcane(pla)) { ctx.getSource().method_9226(class_2561.method_30163("MAGE_ARCANE"),false); }
        if (OriginClass.MAGE.isHoly(pla)) { ctx.getSource().method_9226(class_2561.method_30163("MAGE_HOLY"),false); }
        if (OriginClass.SHADOW.checkIs(pla)) { ctx.getSource().method_9226(class_2561.method_30163("SHADOW"),false); }
        if (OriginClass.WARRIOR.checkIs(pla)) { ctx.getSource().method_9226(class_2561.method_30163("WARRIOR"),false); }
        if (OriginClass.WANDERER.checkIs(pla)) { ctx.getSource().method_9226(class_2561.method_30163("WANDERER"),false); }

        // Returns 1 whatever the checks found, as Brigadier's success count.
        return 1;
    }
}
