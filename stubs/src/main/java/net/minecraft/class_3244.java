// Stand-in for the game's ServerPlayNetworkHandler (yarn name): the connection to a player; what it sends goes to the player's log.
package net.minecraft;

public class class_3244 implements class_5629 {
    public final class_3222 field_14140;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
        player.field_13987 = this;
    }

    public void method_14363(double x, double y, double z, float yaw, float pitch) {
        field_14140.method_5808(x, y, z, yaw, pitch);
        // The game also sends the client a position packet and waits for it to confirm; this stub
        // only moves and logs.
        field_14140.received.add("teleport " + field_14140.method_14220().method_27983().method_29177() + " " + x + " " + y + " " + z);
    }

    @Override
    public void method_14364(class_2596 packet) {
        field_14140.received.add("packet " + packet);
    }
}
