// Stand-in for Expanded Delight's ItemRegistry: the class the item mixin targets (its meal/juice registration is not modelled).
package com.ianm1647.expandeddelight.registry;

public class ItemRegistry {
}
