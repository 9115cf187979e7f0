/*
 * Declares a single String-returning method named elysiumTweaks$realName.
 */
package com.selvavia.elysium.accessor;

public interface RealNameAccessor {
	String elysiumTweaks$realName();
}
