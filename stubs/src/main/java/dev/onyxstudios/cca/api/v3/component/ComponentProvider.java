// Stand-in for Cardinal Components' ComponentProvider: the marker of objects that carry components (every entity).
package dev.onyxstudios.cca.api.v3.component;

public interface ComponentProvider {
}
