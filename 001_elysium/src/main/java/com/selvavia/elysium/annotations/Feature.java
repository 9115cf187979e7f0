/*
 * Lists the categories an ElysiumFeature annotation can take; GENERIC is its default.
 */
package com.selvavia.elysium.annotations;

public enum Feature {
	GENERIC,
	GEMS,
	CLAIMS,
	LIMITATIONS
}
