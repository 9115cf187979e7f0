/*
 * Tests entity mixins by running each mixin's handlers directly on live instances, without the
 * mixin framework. mix reads a mixin's bytecode with ASM and drops its shadows, constructors and
 * inner-class users. It then re-parents the class onto the target type, adds pass-through
 * constructors and defines it inside the target's package, caching the result in MIXED. main()
 * starts one shared Main that supplies the world and the player for every test, including
 * MobMixinsTest and PlayerMixinsTest, which import these helpers statically. call finds a handler
 * reflectively, and cancels and ret wrap it with a fresh callback to read back what the handler
 * decided.
 */
package com.selvavia.elysium.mixin.entitys;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.config.newcfg.DataConfig;
import com.selvavia.elysium.mixin.entitys.animals.AnimalEntityMixin;
import com.selvavia.elysium.mixin.entitys.animals.CowEntityMixin;
import com.selvavia.elysium.mixin.entitys.animals.GoatEntityMixin;
import com.selvavia.elysium.mixin.entitys.animals.HorseEntityMixin;
import com.selvavia.elysium.mixin.entitys.animals.SheepEntityMixin;
import com.selvavia.elysium.registry.PowerTypeRegistry;
import com.selvavia.elysium.registry.StatusEffectRegistry;
import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.power.ResourcePower;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.mehvahdjukaar.dummmmmmy.common.TargetDummyEntity;
import net.minecraft.*;
import net.minecraft.server.Main;
import net.soulsweaponry.entity.mobs.Remnant;
import org.apache.commons.lang3.ClassUtils;
import org.apache.commons.lang3.reflect.ConstructorUtils;
import org.apache.commons.lang3.reflect.FieldUtils;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InvokeDynamicInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class EntityMixinsTest {
    /**
     * Keyed by the mixin name followed by the target name. A lookup's defineClass rejects a second
     * class with the same name, so this cache is what lets a test mix the same pair twice, as the
     * cow and target dummy tests do.
     */
    private static final Map<String, Class<?>> MIXED = new HashMap<>();
    private static Main main;

    /**
     * Started on the first call and then reused, so every test shares one server, world and
     * player.
     */
    static Main main() throws Exception {
        return main != null ? main : (main = Main.start("EntityMixins"));
    }

    static class_1937 world() throws Exception {
        return main().player.field_6002;
    }

    static <T extends class_1297> class_1299<T> type() {
        return type(null);
    }

    /**
     * Builds a new entity type on every call, with a null factory. Default attributes are
     * registered only when a builder is given; type() and type(null) leave them unregistered.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T extends class_1297> class_1299<T> type(class_5132.class_5133 attributes) {
        class_1299<T> type = FabricEntityTypeBuilder.<T>create(class_1311.field_6302, null).build();
        if (attributes != null) FabricDefaultAttributeRegistry.register((class_1299) type, attributes);
        return type;
    }

    /**
     * A random UUID per call gives each player its own profile, so two players from one test are
     * distinct targets and attackers.
     */
    static class_3222 player() throws Exception {
        return new class_3222(main().server, main().player.method_14220(), new GameProfile(UUID.randomUUID(), "p"));
    }

    static class_3222 player(Class<?> mixin) throws Exception {
        return mix(mixin, class_3222.class, main().server, main().player.method_14220(), new GameProfile(UUID.randomUUID(), "p"));
    }

    // The framework's merge: a nestmate subclass of type (the mixin's target or a subclass) with the mixin's own members (not its
    // @Shadow ones or constructors), built with type's constructor taking args. This JDK cannot make lambdas in a hidden class, so a
    // mixin with lambdas and no shadowed fields (those are mostly type's private ones) becomes a plain subclass.
    @SuppressWarnings("unchecked")
    public static <T> T mix(Class<?> mixin, Class<T> type, Object... args) throws Exception {
        // The cache is checked first; a cached class skips all bytecode work and goes straight to
        // the constructor call.
        Class<?> c = MIXED.get(mixin.getName() + type.getName());
        if (c == null) {
            ClassNode n = new ClassNode();
            // The class file is loaded as a resource through the mixin's own class loader and
            // parsed with no flags, so code, annotations and stack map frames are all kept.
            new ClassReader(mixin.getClassLoader().getResourceAsStream(Type.getInternalName(mixin) + ".class")).accept(n, 0);
            // Matching on the descriptor suffix accepts any Shadow annotation; both annotation
            // lists are checked because the annotation's retention decides which list holds it.
            Predicate<List<AnnotationNode>> shadow = l -> l != null && l.stream().anyMatch(a -> a.desc.endsWith("/Shadow;"));
            // Mixin constructors go because they would call the mixin's own super constructor;
            // methods that build inner classes go via usesInner.
            n.methods.removeIf(m -> m.name.equals("<init>") || shadow.test(m.visibleAnnotations) || shadow.test(m.invisibleAnnotations) || usesInner(m, n.name));
            // removeIf returns true when at least one field was dropped. That flag later forces
            // the hidden nestmate route, because references to those fields then resolve in type,
            // whose private members only a nestmate may reach.
            boolean shadowsFields = n.fields.removeIf(f -> shadow.test(f.visibleAnnotations) || shadow.test(f.invisibleAnnotations));
            n.superName = Type.getInternalName(type);
            // Clears abstract and sets public, so the merged class can be instantiated and its
            // constructors found reflectively.
            n.access = n.access & ~Opcodes.ACC_ABSTRACT | Opcodes.ACC_PUBLIC;
            // The mixin's own inner-class and nest attributes are cleared so the class claims no
            // nest of its own; with NESTMATE it joins type's nest instead.
            n.innerClasses.clear();
            n.nestMembers = null;
            // One forwarding constructor is added per declared constructor of type, private ones
            // included, so args can match any of them.
            for (Constructor<?> k : type.getDeclaredConstructors()) {
                MethodNode m = new MethodNode(Opcodes.ACC_PUBLIC, "<init>", Type.getConstructorDescriptor(k), null, null);
                m.visitVarInsn(Opcodes.ALOAD, 0);
                // Slot 0 holds this. Long and double take two slots: for (long, int) the loads use
                // slots 1 and 3, and for two references they use 1 and 2.
                int s = 1;
                for (Type t : Type.getArgumentTypes(m.desc)) {
                    // getOpcode adapts ILOAD to the argument's type, for example ALOAD for
                    // references and DLOAD for double.
                    m.visitVarInsn(t.getOpcode(Opcodes.ILOAD), s);
                    s += t.getSize();
                }
                m.visitMethodInsn(Opcodes.INVOKESPECIAL, n.superName, "<init>", m.desc, false);
                m.visitInsn(Opcodes.RETURN);
                n.methods.add(m);
            }
            // COMPUTE_MAXS sizes the stack and locals of the added constructors. They have no
            // branches, so they need no frames, and the copied methods keep the frames they were
            // read with.
            ClassWriter w = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            // Every reference to the mixin's name is renamed, self-references in method bodies
            // included. For example, SheepEntityMixin mixed onto class_1472 becomes
            // net/minecraft/class_1472$SheepEntityMixin, in type's package as the lookup requires.
            n.accept(new ClassRemapper(w, new SimpleRemapper(n.name, n.superName + "$" + mixin.getSimpleName())));
            // A full-privilege lookup in type is needed both to define a class in its package and
            // to make a hidden nestmate of it.
            MethodHandles.Lookup in = MethodHandles.privateLookupIn(type, MethodHandles.lookup());
            // Only a mixin that makes lambdas and shadows no fields is defined as an ordinary
            // class; anything else, including lambdas together with shadowed fields, becomes a
            // hidden nestmate, initialized at once.
            c = !shadowsFields && n.methods.stream().anyMatch(EntityMixinsTest::makesLambda) ? in.defineClass(w.toByteArray())
                    : in.defineHiddenClass(w.toByteArray(), true, MethodHandles.Lookup.ClassOption.NESTMATE).lookupClass();
            MIXED.put(mixin.getName() + type.getName(), c);
        }
        // ConstructorUtils picks the forwarding constructor whose parameters fit the runtime
        // classes of args.
        return (T) ConstructorUtils.invokeConstructor(c, args);
    }

    // Whether m makes one of the mixin's own inner classes: those take the mixin itself, not the merged class, so m is left out.
    static boolean usesInner(MethodNode m, String mixin) {
        // Only type instructions are scanned, so NEW, casts and instanceof on an inner class
        // count, but field or method references to one do not.
        for (AbstractInsnNode i : m.instructions) if (i instanceof TypeInsnNode t && t.desc.startsWith(mixin + "$")) return true;
        return false;
    }

    /**
     * Any invokedynamic bootstrapped by LambdaMetafactory counts, which covers both lambdas and
     * method references; other bootstraps, such as string concatenation, do not.
     */
    static boolean makesLambda(MethodNode m) {
        for (AbstractInsnNode i : m.instructions) if (i instanceof InvokeDynamicInsnNode d && d.bsm.getOwner().equals("java/lang/invoke/LambdaMetafactory")) return true;
        return false;
    }

    // Calls a handler (private or not) of o's class or its superclasses by name and arguments.
    public static Object call(Object o, String name, Object... args) throws Throwable {
        // When o is a Class, the search starts at that class and o is passed as the receiver.
        // Method.invoke ignores the receiver for static methods, so static handlers can be called
        // through their mixin class.
        for (Class<?> c = o instanceof Class<?> k ? k : o.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // The first match wins, searching from the most derived class upward. With
                // autoboxing on, a null argument fits any reference parameter and boxed values fit
                // primitives, so call(p, "updateTime", null, up, ci()) matches.
                if (m.getName().equals(name) && ClassUtils.isAssignable(ClassUtils.toClass(args), m.getParameterTypes(), true)) {
                    m.setAccessible(true);
                    try {
                        return m.invoke(o, args);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        // Unwrapping the cause lets assertions and test failures see the handler's
                        // own exception rather than the reflection wrapper.
                        throw e.getCause();
                    }
                }
            }
        }
        // Reached only when no class in the chain declares a matching method.
        throw new NoSuchMethodException(name);
    }

    /**
     * Cancellable is true so handlers are allowed to cancel; the name string is not checked by
     * these tests.
     */
    public static CallbackInfo ci() {
        return new CallbackInfo("handler", true);
    }

    static <R> CallbackInfoReturnable<R> cir() {
        return new CallbackInfoReturnable<>("handler", true);
    }

    // Runs handler h with args and a fresh CallbackInfo: whether it cancelled.
    static boolean cancels(Object o, String h, Object... args) throws Throwable {
        CallbackInfo c = ci();
        call(o, h, with(args, c));
        return c.isCancelled();
    }

    // Runs handler h with args and a fresh CallbackInfoReturnable: the value it set (null if none).
    static Object ret(Object o, String h, Object... args) throws Throwable {
        CallbackInfoReturnable<Object> c = cir();
        call(o, h, with(args, c));
        return c.getReturnValue();
    }

    /**
     * Handlers take their callback as the last parameter. copyOf pads one null slot that is then
     * overwritten, so empty args give a one-element array.
     */
    static Object[] with(Object[] args, Object last) {
        Object[] all = Arrays.copyOf(args, args.length + 1);
        all[args.length] = last;
        return all;
    }

    @Test
    void m1_infernoKeepsLivingEntitiesBurning() throws Throwable {
        class_1430 cow = mix(EntityInfernoEffectMixin.class, class_1430.class, type(), world());
        // Before the effect the handler leaves the result unset and does not cancel; after INFERNO
        // is applied for 100 ticks it reports fire and cancels the sound.
        assertNull(ret(cow, "elysium$isOnFire"));
        assertFalse(cancels(cow, "elysium$playExtinguishSound"));
        cow.method_6092(new class_1293(StatusEffectRegistry.INFERNO, 100, 0));
        assertEquals(true, ret(cow, "elysium$isOnFire"));
        assertTrue(cancels(cow, "elysium$playExtinguishSound"));
    }

    @Test
    void m1_shadowPowerHidesParticlesAndMovingResetsTheAfkTimer() throws Throwable {
        // The player is mixed so EntityMixin's handlers run on a real player. The shadow power
        // starts at its initial value and is then set to 5.
        class_3222 p = player(EntityMixin.class);
        ResourcePower shadow = PowerHolderComponent.KEY.get(p).addPower(PowerTypeRegistry.INVISIBILITY_SHADOW);
        assertNull(ret(p, "shouldSpawnSprintingParticles"));
        assertFalse(cancels(p, "onSwimmingStart"));
        shadow.setValue(5);
        assertEquals(false, ret(p, "shouldSpawnSprintingParticles"));
        assertTrue(cancels(p, "onSwimmingStart"));
        class_243 up = new class_243(0, 1, 0);
        // sameMovement hands back the given vector itself.
        assertSame(up, ret(p, "sameMovement", up, null));
        // A purely vertical move must leave the timer at 0, while a horizontal one must move it
        // above 0.
        p.field_13976 = 0;
        call(p, "updateTime", null, up, ci());
        assertEquals(0, p.field_13976);
        call(p, "updateTime", null, new class_243(1, 0, 0), ci());
        assertTrue(p.field_13976 > 0);
    }

    @Test
    void m1_remnantHitsFreeze() throws Throwable {
        class_2960 id = new class_2960("rottencreatures:freeze");
        // The remnant's type gets the attribute builder from class_1588.method_26918() before
        // construction. A hit must apply the effect registered under id for 120 ticks, and an
        // invulnerable target must make the attack return false.
        Remnant remnant = mix(RemnantMixin.class, Remnant.class, type(class_1588.method_26918()), world());
        class_1430 cow = new class_1430(type(), world());
        assertTrue(remnant.method_6121(cow));
        assertEquals(120, cow.method_6112(class_2378.field_11159.method_10223(id)).method_5584());
        cow.setInvulnerable(true);
        assertFalse(remnant.method_6121(cow));
    }

    @Test
    void m1_targetDummyCountsHitsAndSneakingEmptyHandDismantlesIt() throws Throwable {
        TargetDummyEntity dummy = mix(TargetDummyEntityMixin.class, TargetDummyEntity.class, type(), world());
        class_3222 p = player();
        class_1282 hit = class_1282.entity("player", p, p, false);
        // A 4-damage hit must leave health reading 16 and field_6235 at 0, record the attacker in
        // currentlyAttacking with 40, and clear currentDamageSource.
        assertTrue(dummy.method_5643(hit, 4));
        assertEquals(16, dummy.method_6032());
        assertEquals(0, dummy.field_6235);
        assertEquals(40, ((Map<?, ?>) FieldUtils.readField(dummy, "currentlyAttacking", true)).get(p));
        assertNull(FieldUtils.readField(dummy, "currentDamageSource", true));
        p.setSneaking(true);
        // The same hit from a sneaking player must return false and remove the dummy. A fresh
        // dummy hit by field_5849 must also be removed, although that hit returns true.
        assertFalse(dummy.method_5643(hit, 4));
        assertEquals(class_1297.class_5529.field_26998, dummy.getRemovalReason());
        dummy = mix(TargetDummyEntityMixin.class, TargetDummyEntity.class, type(), world());
        assertTrue(dummy.method_5643(class_1282.field_5849, 1));
        assertEquals(class_1297.class_5529.field_26998, dummy.getRemovalReason());
    }

    @Test
    void m1_animalsNeverFallInLoveOrBreed() throws Throwable {
        class_1430 cow = mix(AnimalEntityMixin.class, class_1430.class, type(), world());
        // Love ticks are set to 600 but must read back as -1. Breeding checks must all be false,
        // breed must be cancelled, and saved NBT must hold InLove -1 while keeping LoveCause.
        cow.method_6476(600);
        assertEquals(-1, cow.method_29270());
        assertFalse(cow.method_6479() || cow.method_6482() || cow.method_6474(cow));
        assertTrue(cancels(cow, "breed", main().player.method_14220(), cow));
        cow.field_6744 = UUID.randomUUID();
        class_2487 nbt = new class_2487();
        cow.method_5652(nbt);
        assertEquals(-1, nbt.method_10550("InLove"));
        assertEquals(cow.field_6744, nbt.method_25926("LoveCause"));
    }

    /**
     * The same player interacts twice with a fresh stack from field_8550. The first interaction
     * must return field_21466 and leave field_8103 in hand; the second must return field_5811.
     * Exactly one refusal message is expected, and saved NBT must have milk true.
     */
    static void milkOnce(class_1429 animal, String refusal) throws Exception {
        class_3222 p = player();
        for (class_1269 result : new class_1269[] {class_1269.field_21466, class_1269.field_5811}) {
            p.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8550));
            assertEquals(result, animal.method_5992(p, class_1268.field_5808));
            if (result == class_1269.field_21466) assertSame(class_1802.field_8103, p.method_6047().method_7909());
        }
        assertEquals(List.of("message: " + refusal), p.received);
        class_2487 nbt = new class_2487();
        animal.method_5652(nbt);
        assertTrue(nbt.method_10577("milk"));
    }

    @Test
    void m1_cowGivesMilkOnce() throws Throwable {
        milkOnce(mix(CowEntityMixin.class, class_1430.class, type(), world()), "Questa mucca non ha più latte");
        // A second mixed instance checks the load side: reading NBT with milk true must set the
        // private milk field.
        class_1430 loaded = mix(CowEntityMixin.class, class_1430.class, type(), world());
        class_2487 nbt = new class_2487();
        nbt.method_10556("milk", true);
        loaded.method_5749(nbt);
        assertEquals(true, FieldUtils.readField(loaded, "milk", true));
    }

    @Test
    void m1_goatGivesMilkOnceAndKeepsItsHorns() throws Throwable {
        class_6053 goat = mix(GoatEntityMixin.class, class_6053.class, type(), world());
        milkOnce(goat, "Questa capra non ha più latte");
        assertEquals(false, ret(goat, "noDrop"));
    }

    @Test
    void m1_horseAttributesComeFromTheConfig() throws Throwable {
        DataConfig c = Config.getData();
        // Each row holds an entity type, the expected health and the expected speed. The last row
        // uses a fresh type with fallback values of 20 and 0.7.
        for (Object[] k : new Object[][] {{class_1299.field_6139, c.horseHealth, c.horseSpeed}, {class_1299.field_6067, c.donkeyHealth, c.donkeySpeed},
                {class_1299.field_6057, c.muleHealth, c.muleSpeed}, {type(), 20f, 0.7}}) {
            class_1498 horse = mix(HorseEntityMixin.class, class_1498.class, k[0], world());
            call(horse, "customAttributes", horse.method_6051(), ci());
            // Health is converted from Float to double. Speed is compared boxed as given, so the
            // expected speed must be a Double, which is why 0.7 is written as a double literal.
            assertEquals(((Float) k[1]).doubleValue(), horse.method_5996(class_5134.field_23716).getBaseValue());
            assertEquals(k[2], horse.method_5996(class_5134.field_23719).getBaseValue());
        }
        class_1498 horse = mix(HorseEntityMixin.class, class_1498.class, type(), world());
        class_3222 rider = player();
        // The riding player must be reported as the horse's controlling passenger.
        rider.startRiding(horse);
        assertSame(rider, horse.method_5642());
    }

    @Test
    void m1_sheepCannotBeShornOrBred() throws Throwable {
        class_1472 sheep = mix(SheepEntityMixin.class, class_1472.class, type(), world());
        class_3222 p = player();
        p.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8868));
        // With field_8868 in hand the handler must return field_5814. With an empty hand it must
        // return field_5811, and method_5613 must give null.
        assertEquals(class_1269.field_5814, ret(sheep, "interactMob", p, class_1268.field_5808));
        p.method_6122(class_1268.field_5808, class_1799.field_8037);
        assertEquals(class_1269.field_5811, ret(sheep, "interactMob", p, class_1268.field_5808));
        assertNull(sheep.method_5613(main().player.method_14220(), sheep));
    }
}
