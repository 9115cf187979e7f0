package com.selvavia.elysium.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An [annotation] which specifies vanilla features that the method fixes.
 */
@SuppressWarnings("unused")
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface ElysiumFix {
	/**
	 * Unlike ElysiumFeature, this annotation may only be placed on methods; a bare use means
	 * GENERIC.
	 */
	Fix value() default Fix.GENERIC;
	String fixes() default "unspecified reason";
}
