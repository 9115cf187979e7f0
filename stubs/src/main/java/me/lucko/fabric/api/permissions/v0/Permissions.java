// Stand-in for fabric-permissions-api's Permissions: a player's LuckPerms node value when set, else the fallback (level or default).
package me.lucko.fabric.api.permissions.v0;

import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;
import net.luckperms.api.node.Node;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2168;

public class Permissions {
    public static boolean check(class_2168 source, String permission, int defaultRequiredLevel) {
        Boolean value = nodeValue(source.getEntity(), permission);
        return value != null ? value : source.hasPermissionLevel(defaultRequiredLevel);
    }

    public static boolean check(class_1297 entity, String permission, boolean defaultValue) {
        Boolean value = nodeValue(entity, permission);
        return value != null ? value : defaultValue;
    }

    /** The value of the player's node with this key, or null when unset, not a player or LuckPerms is not loaded. */
    private static Boolean nodeValue(class_1297 entity, String permission) {
        if (!(entity instanceof class_1657)) return null;
        User user;
        try {
            user = LuckPermsProvider.get().getUserManager().getUser(entity.method_5667());
        } catch (IllegalStateException notLoaded) {
            return null;
        }
        if (user == null) return null;
        for (Node node : user.getNodes()) {
            if (node.getKey().equalsIgnoreCase(permission) && !node.hasExpired()) return node.getValue();
        }
        return null;
    }
}
