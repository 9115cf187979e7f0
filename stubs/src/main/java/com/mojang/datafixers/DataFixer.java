// Stand-in for DataFixerUpper's DataFixer: only named as a parameter type.
package com.mojang.datafixers;

/**
 * Empty here, whereas DataFixerUpper's interface declares update and getSchema.
 */
public interface DataFixer {
}
