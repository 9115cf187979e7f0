// Stand-in for ItemPhysic's ItemPhysicServer: the class a mixin targets (its pickup handling is not modelled).
package team.creative.itemphysic.server;

public class ItemPhysicServer {
}
