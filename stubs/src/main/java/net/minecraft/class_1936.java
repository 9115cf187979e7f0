// Stand-in for the game's WorldAccess (yarn name).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538, class_1945, class_1924 {
    MinecraftServer method_8503();

    class_5819 method_8409();

    class_6756<class_3611> method_8405();

    void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    void method_20290(int eventId, class_2338 pos, int data);

    void method_33596(class_1297 entity, class_5712 event, class_2338 pos);
}
