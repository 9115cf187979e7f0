/*
 * Lists the categories an ElysiumFix annotation can take; GENERIC is its default.
 */
package com.selvavia.elysium.annotations;

public enum Fix {
	GENERIC,
	DUPE,
	CRASH,
	INCOMPATIBILITY,
	RENDERING,
	CONSOLE_SPAM
}
