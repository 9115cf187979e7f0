package com.selvavia.elysium.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An [annotation] which specifies what is the reason why that method is disabled.
 */
@SuppressWarnings("unused")
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface ElysiumDisabled {
	/**
	 * Allows specifying a reason why the method is disabled.
	 * @return what is the reason behind why this method is disabled.
	 */
	String value() default "unspecified reason";
}
