// Stand-in for the game's ConnectScreen (yarn name): connect shows this screen with the address; nothing reaches the network.
package net.minecraft;

public class class_412 extends class_437 {
    public final class_639 address;

    private class_412(class_639 address) {
        super(class_2561.method_43471("connect.connecting"));
        this.address = address;
    }

    public static void method_36877(class_437 parent, class_310 client, class_639 address, class_642 info) {
        client.method_1507(new class_412(address));
    }
}
