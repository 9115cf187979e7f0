package com.selvavia.elysium.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An [annotation] which specifies that the method adds a feature to vanilla.
 */
@SuppressWarnings("unused")
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface ElysiumFeature {
	// Both elements have defaults, so a bare @ElysiumFeature means GENERIC with an unspecified
	// reason, and source retention keeps it out of class files.
	Feature value() default Feature.GENERIC;
	String does() default "unspecified reason";
}
