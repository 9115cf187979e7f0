package com.selvavia.elysium.util.origin_utils;

import net.minecraft.class_1657;

/**
 * Represents a level of a given class.
 * <br><br>
 * <p>
 * 0 if entity does not have any valid class<br>
 * 5 if entity is an admin<br>
 * </p>
 */
public interface OriginLevel {

	int LOWEST_LEVEL = 0; // the "player does not have a class yet" level
	int HIGHEST_LEVEL = 5; // for admins only

	/**
	 * Gets the level of the player class.
	 *
	 * @param player the player whose level is read
	 * @return The level of the player's class
	 */
	static int getLevel(class_1657 player) { return getLevel(OriginClass.getClassOrNull(player)); }

	static int getLevel(String classID) {
		if (classID == null) return LOWEST_LEVEL;
		if (OriginClass.isAdmin(classID)) return HIGHEST_LEVEL;
		// An empty id throws StringIndexOutOfBoundsException here, since charAt gets -1.
		char lastChar = classID.charAt(classID.length() -1);
		// Only the last character counts, so "x/12" gives level 2.
		return Character.isDigit(lastChar)? Character.digit(lastChar, 10) : 0;
		// you might want to put the number of your class like this:
		// org.example1/total/4 would be level 4: /4 is the level
		// make sure to not put something like "10" instead, it will be registered as
		// level 0 because it checks the last character like "0" and not "10"!
	}

	static boolean hasLevel(String classID) {
		// True for ids ending in "0", even though getLevel then returns 0, the same as no level;
		// an admin id without a trailing digit is false here but level 5.
		return classID != null && Character.isDigit(classID.charAt(classID.length()-1));
	}

	static boolean levelGraterThen(String classID, int minLevel) {
		// The comparison is strict: level 3 with minLevel 3 gives false.
		return getLevel(classID) > minLevel;
	}

	static boolean levelLesserThen(String classID, int maxLevel) {
		return getLevel(classID) < maxLevel;
	}

	static boolean levelEqualsThen(String classID, int targetLevel) {
		return getLevel(classID) == targetLevel;
	}
}
