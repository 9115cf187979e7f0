package com.selvavia.elysium.imixin;

/**
 * Added to item stacks by ItemStackMixin.
 */
public interface ItemStackReset {
	/** Drops the stack's stored attribute modifiers so its default and gem modifiers apply again. */
	void resetAttributes();
}
