// Stand-in for ItemPhysic's ItemPhysicClient: the class a client mixin targets (its pickup handling is not modelled).
package team.creative.itemphysic.client;

public class ItemPhysicClient {
}
