// Stand-in for the game's FeatureRendererContext (yarn name): what gives a feature renderer its model.
package net.minecraft;

public interface class_3883<T extends class_1297, M extends class_583<T>> {
    M getModel();
}
