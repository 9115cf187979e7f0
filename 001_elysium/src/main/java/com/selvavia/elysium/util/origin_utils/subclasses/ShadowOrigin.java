/*
 * Matches entities whose origin id on the class layer contains "shadow", using
 * ContainsOriginCheck's substring test.
 */
package com.selvavia.elysium.util.origin_utils.subclasses;

import com.selvavia.elysium.util.origin_utils.OriginClass;
import com.selvavia.elysium.util.origin_utils.checks.ContainsOriginCheck;

/**
 * The shadow class of the "elysium:class" layer.
 */
public class ShadowOrigin extends ContainsOriginCheck {
	public ShadowOrigin() {
		super(OriginClass.CLASS_ID, "shadow");
	}
}
