/*
 * Declares a boolean getter and setter keyed by ElysiumFlag, with method names prefixed by
 * elysiumTweaks$.
 */
package com.selvavia.elysium.accessor;

import com.selvavia.elysium.ElysiumFlag;

public interface LivingEntityAccessor {

	boolean elysiumTweaks$getElysiumFlag( final ElysiumFlag flag );

	void elysiumTweaks$setElysiumFlag( final ElysiumFlag flag, final boolean flagBool );

}
