// Stand-in for Apoli's ModPackets: the power list channel.
package io.github.apace100.apoli.networking;

import net.minecraft.class_2960;

public class ModPackets {
    public static final class_2960 POWER_LIST = new class_2960("apoli", "power_list");
}
