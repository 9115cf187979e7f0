package com.selvavia.elysium.config.registry;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation used to store comments for the config registry system
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Comment {
	/**
	 * Needs RUNTIME retention, because ElysiumConfig reads it reflectively to write the file
	 * header.
	 */
	String value();
}
