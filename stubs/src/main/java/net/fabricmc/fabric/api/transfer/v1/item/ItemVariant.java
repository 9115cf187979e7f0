// Stand-in for Fabric API's ItemVariant: only named as a parameter type by a mixin handler.
package net.fabricmc.fabric.api.transfer.v1.item;

/**
 * Has no members in this stub, unlike Fabric API's ItemVariant.
 */
public interface ItemVariant {
}
