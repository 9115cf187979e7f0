// Stand-in for Architectury's RegistrySupplier: a registered object fetched when asked for.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

public interface RegistrySupplier<T> extends Supplier<T> {
}
