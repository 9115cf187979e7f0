package com.selvavia.elysium.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An [annotation] which specifies whether this method is used by kubejs scripts and should not be altered without confirming compatibility.
 */
@SuppressWarnings("unused")
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface UsedByKube {
}
