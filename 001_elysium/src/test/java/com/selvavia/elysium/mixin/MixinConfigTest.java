/*
 * Checks the mixin setup from two sides: the JSON config must name exactly the classes under the
 * mixin source tree that carry a @Mixin annotation, and two injected behaviours must show at
 * runtime. The corruption test follows one status effect through the accessor flag into the render
 * layer, so a change to any link in that chain fails here. The login test fires QUERY_START with
 * three kinds of profile and reads the disconnect reason each one leaves behind.
 */
package com.selvavia.elysium.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.selvavia.elysium.ElysiumFlag;
import com.selvavia.elysium.accessor.LivingEntityAccessor;
import com.selvavia.elysium.feature.CorruptionFeatureRender;
import com.selvavia.elysium.registry.StatusEffectRegistry;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.networking.v1.ServerLoginConnectionEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_3222;
import net.minecraft.class_3248;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_583;
import net.minecraft.server.Main;
import net.minecraft.server.MixedObjects;
import org.junit.jupiter.api.Test;

class MixinConfigTest {
    @Test
    void m5_everyMixinIsListedAndEveryListedOneExists() throws Exception {
        // The config is read from the test classpath. If the resource is absent, the
        // InputStreamReader constructor throws on the null stream, so the test errors rather than
        // failing an assertion.
        JsonObject config = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/elysium.mixins.json"))).getAsJsonObject();
        List<String> listed = new ArrayList<>();
        // All three arrays must be present in the config; getAsJsonArray yields null for a missing
        // key, and iterating it throws.
        for (String list : new String[] {"mixins", "client", "server"}) {
            // Entries are relative to the config's "package" value, so "blocks.AnvilBlockMixin"
            // becomes the same fully qualified name that the file walk below derives.
            for (JsonElement e : config.getAsJsonArray(list)) listed.add(config.get("package").getAsString() + "." + e.getAsString());
        }
        // Passing false loads each class without running its static initialisers, so this only
        // proves the class exists; an unknown name throws ClassNotFoundException.
        for (String name : listed) Class.forName(name, false, getClass().getClassLoader());
        // The path is relative to the working directory, so the test must run from the module
        // directory that holds src/main/java.
        Path root = Path.of("src/main/java/com/selvavia/elysium/mixin");
        List<String> annotated = new ArrayList<>();
        try (var files = Files.walk(root)) {
            for (Path f : files.filter(p -> p.toString().endsWith(".java")).toList()) {
                // (?s) lets the dots span lines, and the newline before @Mixin means only an
                // annotation that starts a line counts. The \b excludes longer names such as
                // @MixinFoo.
                if (Files.readString(f).matches("(?s).*\n@Mixin\\b.*")) {
                    // For example, blocks/AnvilBlockMixin.java under the root becomes
                    // com.selvavia.elysium.mixin.blocks.AnvilBlockMixin.
                    annotated.add("com.selvavia.elysium.mixin." + root.relativize(f).toString().replace('/', '.').replace(".java", ""));
                }
            }
        }
        // Sorting both lists makes the comparison independent of order, while a class listed twice
        // in the config still makes the two lists differ.
        assertEquals(annotated.stream().sorted().toList(), listed.stream().sorted().toList());
    }

    @Test
    void m5_corruptionFlagReachesTheRenderLayer() throws Exception {
        // Applying the CORRUPTION effect must by itself raise the flag that the accessor reads;
        // the test never sets the flag directly.
        class_3222 player = Main.start("Corrupted").player;
        LivingEntityAccessor accessor = (LivingEntityAccessor) player;
        player.method_6092(new class_1293(StatusEffectRegistry.CORRUPTION, 100));
        assertTrue(accessor.elysiumTweaks$getElysiumFlag(ElysiumFlag.CORRUPTION_FLAG));
        // A one-element array lets the anonymous model class count render calls from inside its
        // method.
        int[] drawn = {0};
        class_583<class_1309> model = new class_583<>() {
            @Override
            public void method_2819(class_1309 entity, float a, float b, float c, float d, float e) {
            }

            @Override
            public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float r, float g, float b, float alpha) {
                drawn[0]++;
                // Each render emits one vertex whose U is 0.5, so any change in U seen downstream
                // comes from the layer.
                vertices.method_22912(0, 0, 0).method_1336(255, 255, 255, 255).method_22913(0.5f, 0.5f);
            }
        };
        CorruptionFeatureRender<class_1309, class_583<class_1309>> layer = new CorruptionFeatureRender<>(() -> model);
        // The overlay's texture scrolls 0.001 a tick, also when the model chains its vertex calls.
        player.field_6012 = 100;
        float[] u = {0};
        // The consumer overrides only method_22913, returning itself so chained calls keep
        // reaching it, and it keeps the last U it received.
        layer.method_4199(new class_4587(), l -> new class_4588() {
            @Override
            public class_4588 method_22913(float texU, float texV) {
                u[0] = texU;
                return this;
            }
        }, 0, player, 0, 0, 0, 0, 0, 0);
        // With field_6012 at 100, the scroll is 100 × 0.001 = 0.1, so the model's 0.5 must arrive
        // as 0.4.
        assertEquals(0.4f, u[0], 1e-6);
        // Removing the effect must clear the flag again, and after that the layer must not draw.
        player.method_6016(StatusEffectRegistry.CORRUPTION);
        assertFalse(accessor.elysiumTweaks$getElysiumFlag(ElysiumFlag.CORRUPTION_FLAG));
        layer.method_4199(new class_4587(), l -> new class_4588() {
        }, 0, player, 0, 0, 0, 0, 0, 0);
        // Only the first render, made while the flag was set, may call method_2828, so the count
        // stays at 1.
        assertEquals(1, drawn[0]);
    }

    @Test
    void m5_loginGuardDisconnectsALoginWithoutProfile() throws Exception {
        // The mods must be started so that the guard is registered on QUERY_START before the event
        // is fired.
        Main.startMods();
        // A login with no profile at all must be refused with "Failed to get profile".
        class_3248 login = MixedObjects.create(class_3248.class, (GameProfile) null);
        ServerLoginConnectionEvents.QUERY_START.invoker().onLoginStart(login, null, (c, b) -> {
        }, null);
        assertEquals("Failed to get profile", login.disconnectReason.getString());
        // A profile with a name but a null UUID must be refused with the separate "Failed to get
        // UUID" reason.
        class_3248 noUuid = MixedObjects.create(class_3248.class, new GameProfile(null, "Nameless"));
        ServerLoginConnectionEvents.QUERY_START.invoker().onLoginStart(noUuid, null, (c, b) -> {
        }, null);
        assertEquals("Failed to get UUID", noUuid.disconnectReason.getString());
        class_3248 ok = MixedObjects.create(class_3248.class, new GameProfile(UUID.randomUUID(), "Fine"));
        ServerLoginConnectionEvents.QUERY_START.invoker().onLoginStart(ok, null, (c, b) -> {
        }, null);
        // A complete profile must pass the guard untouched, leaving disconnectReason null.
        assertNull(ok.disconnectReason);
    }
}
