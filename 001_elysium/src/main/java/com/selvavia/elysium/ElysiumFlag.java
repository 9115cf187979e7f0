/*
 * Enumerates bit flags, each holding a one-bit mask computed from its bit index.
 */
package com.selvavia.elysium;

public enum ElysiumFlag {
	CORRUPTION_FLAG(0);


	private final int offset;

	ElysiumFlag(int bit) {
		// Shifting turns the bit index into a mask, so CORRUPTION_FLAG(0) stores 1 << 0 = 1 and a
		// flag built with 3 would store 8.
		this.offset = 1 << bit;
	}

	public int getOffset() {
		return offset;
	}

}
