// Stand-in for the mixin framework's part in the host: no mixin is applied here, so for the objects the host itself creates (the
// login handler, the player) it defines a subclass of the stand-in that implements the interfaces the mods' mixins add to it:
// an @Accessor method reads or writes the named field; an interface that a mixin class implements gets that mixin's own methods
// for it, copied in with the mixin's own fields they use (static ones taking the mixin class's values), and the mixin's injections into
// initDataTracker, which the game runs while it builds an entity, run at the end of the constructor. Mixin classes are listed in
// each mod's mixin config named in fabric.mod.json.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class MixedObjects {
    private record MixinInfo(String name, List<String> targets) {
    }

    private static List<MixinInfo> mixins;
    private static final java.util.Map<Class<?>, Class<?>> MIXED = new java.util.HashMap<>();

    private static synchronized List<MixinInfo> mixins() throws Exception {
        if (mixins != null) return mixins;
        mixins = new ArrayList<>();
        for (URL url : Collections.list(MixedObjects.class.getClassLoader().getResources("fabric.mod.json"))) {
            JsonObject mod = JsonParser.parseReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!mod.has("mixins")) continue;
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                InputStream in = MixedObjects.class.getClassLoader().getResourceAsStream(config.getAsString());
                if (in == null) continue;
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (String list : new String[] {"mixins", "server"}) {
                    if (json.has(list)) for (JsonElement m : json.getAsJsonArray(list)) mixins.add(read(json.get("package").getAsString() + "." + m.getAsString()));
                }
            }
        }
        return mixins;
    }

    private static MixinInfo read(String name) throws Exception {
        List<String> targets = new ArrayList<>();
        try (InputStream in = MixedObjects.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (!descriptor.equals("Lorg/spongepowered/asm/mixin/Mixin;")) return null;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitArray(String key) {
                            return new AnnotationVisitor(Opcodes.ASM9) {
                                @Override
                                public void visit(String k, Object value) {
                                    if (value instanceof Type t) targets.add(t.getClassName());
                                    else if (value instanceof String s) targets.add(s.replace('/', '.'));
                                }
                            };
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
        }
        return new MixinInfo(name, targets);
    }

    // Creates the stand-in type (with constructor arguments args), as a subclass carrying the interfaces the mods' mixins add.
    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> type, Object... args) throws Exception {
        Constructor<?> superCtor = null;
        for (Constructor<?> c : type.getConstructors()) if (c.getParameterCount() == args.length) superCtor = c;
        // Mixin changes the target class itself, so every instance carries the mods' additions;
        // here only objects built through create get them, and an object made with new gets none.
        Class<?> mixed = mixedClass(type, superCtor);
        return (T) (mixed == type ? superCtor : mixed.getConstructor(superCtor.getParameterTypes())).newInstance(args);
    }

    private static synchronized Class<?> mixedClass(Class<?> type, Constructor<?> superCtor) throws Exception {
        if (MIXED.containsKey(type)) return MIXED.get(type);
        List<Class<?>> accessors = new ArrayList<>();
        List<Class<?>> merged = new ArrayList<>();
        for (MixinInfo m : mixins()) {
            boolean applies = false;
            for (Class<?> c = type; c != null; c = c.getSuperclass()) applies |= m.targets().contains(c.getName());
            if (!applies) continue;
            Class<?> mixin = Class.forName(m.name());
            if (mixin.isInterface()) accessors.add(mixin);
            else if (mixin.getInterfaces().length > 0) merged.add(mixin);
        }
        if (accessors.isEmpty() && merged.isEmpty()) {
            MIXED.put(type, type);
            return type;
        }

        String name = Type.getInternalName(type) + "$Mixed";
        List<String> interfaces = new ArrayList<>();
        accessors.forEach(a -> interfaces.add(Type.getInternalName(a)));
        List<Class<?>> added = new ArrayList<>();
        merged.forEach(d -> {
            for (Class<?> i : d.getInterfaces()) if (!i.isAssignableFrom(type)) added.add(i);
        });
        added.forEach(i -> interfaces.add(Type.getInternalName(i)));
        ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_FRAMES | ClassWriter.COMPUTE_MAXS);
        cw.visit(Opcodes.V17, Opcodes.ACC_PUBLIC, name, null, Type.getInternalName(type), interfaces.toArray(new String[0]));
        String ctorDesc = Type.getConstructorDescriptor(superCtor);
        MethodVisitor ctor = cw.visitMethod(Opcodes.ACC_PUBLIC, "<init>", ctorDesc, null, null);
        ctor.visitVarInsn(Opcodes.ALOAD, 0);
        int slot = 1;
        for (Type t : Type.getArgumentTypes(ctorDesc)) {
            ctor.visitVarInsn(t.getOpcode(Opcodes.ILOAD), slot);
            slot += t.getSize();
        }
        ctor.visitMethodInsn(Opcodes.INVOKESPECIAL, Type.getInternalName(type), "<init>", ctorDesc, false);
        List<Field> statics = new ArrayList<>();
        for (Class<?> mixin : merged) {
            ClassNode n = new ClassNode();
            try (InputStream in = mixin.getClassLoader().getResourceAsStream(Type.getInternalName(mixin) + ".class")) {
                new ClassReader(in).accept(n, 0);
            }
            List<String> used = new ArrayList<>();
            for (MethodNode mn : n.methods) {
                boolean implemented = added.stream().anyMatch(i -> i.isAssignableFrom(mixin) && hasMethod(i, mn.name, mn.desc));
                // Only methods that implement an added interface, and initDataTracker injections,
                // are copied, so the mixin's other members, such as its other injections, take no
                // effect here, while Mixin applies them all.
                if (!implemented && !injectsInto(mn, "initDataTracker")) continue;
                for (AbstractInsnNode insn : mn.instructions) {
                    if (insn instanceof FieldInsnNode f && f.owner.equals(n.name)) {
                        f.owner = name;
                        used.add(f.name);
                    }
                    if (insn instanceof MethodInsnNode mi && mi.owner.equals(n.name)) mi.owner = name;
                }
                mn.accept(cw);
                if (implemented) continue;
                // Each handler is called once, after the superclass constructor, with a
                // non-cancellable CallbackInfo, whatever @At point it names, while Mixin calls it
                // at that point inside initDataTracker, as the entity is still being built.
                ctor.visitVarInsn(Opcodes.ALOAD, 0);
                ctor.visitTypeInsn(Opcodes.NEW, Type.getInternalName(CallbackInfo.class));
                ctor.visitInsn(Opcodes.DUP);
                ctor.visitLdcInsn("initDataTracker");
                ctor.visitInsn(Opcodes.ICONST_0);
                ctor.visitMethodInsn(Opcodes.INVOKESPECIAL, Type.getInternalName(CallbackInfo.class), "<init>", "(Ljava/lang/String;Z)V", false);
                ctor.visitMethodInsn(Opcodes.INVOKEVIRTUAL, name, mn.name, mn.desc, false);
            }
            for (FieldNode f : n.fields) {
                if (!used.contains(f.name) || annotated(f.visibleAnnotations, "Shadow") || annotated(f.invisibleAnnotations, "Shadow")) continue;
                if ((f.access & Opcodes.ACC_STATIC) != 0) statics.add(mixin.getDeclaredField(f.name));
                cw.visitField(f.access & ~Opcodes.ACC_FINAL, f.name, f.desc, f.signature, null).visitEnd();
            }
        }
        ctor.visitInsn(Opcodes.RETURN);
        ctor.visitMaxs(0, 0);
        ctor.visitEnd();
        for (Class<?> accessor : accessors) {
            for (Method m : accessor.getMethods()) {
                var ann = m.getAnnotation(org.spongepowered.asm.mixin.gen.Accessor.class);
                String fieldName = ann != null && !ann.value().isEmpty() ? ann.value() : Character.toLowerCase(m.getName().charAt(3)) + m.getName().substring(4);
                Field f = findField(type, fieldName);
                MethodVisitor mv = cw.visitMethod(Opcodes.ACC_PUBLIC, m.getName(), Type.getMethodDescriptor(m), null, null);
                mv.visitVarInsn(Opcodes.ALOAD, 0);
                if (m.getParameterCount() == 0) {
                    mv.visitFieldInsn(Opcodes.GETFIELD, Type.getInternalName(f.getDeclaringClass()), f.getName(), Type.getDescriptor(f.getType()));
                    mv.visitInsn(Type.getType(f.getType()).getOpcode(Opcodes.IRETURN));
                } else {
                    mv.visitVarInsn(Type.getType(f.getType()).getOpcode(Opcodes.ILOAD), 1);
                    mv.visitFieldInsn(Opcodes.PUTFIELD, Type.getInternalName(f.getDeclaringClass()), f.getName(), Type.getDescriptor(f.getType()));
                    mv.visitInsn(Opcodes.RETURN);
                }
                mv.visitMaxs(0, 0);
                mv.visitEnd();
            }
        }
        cw.visitEnd();
        Class<?> mixed = MethodHandles.privateLookupIn(type, MethodHandles.lookup()).defineClass(cw.toByteArray());
        for (Field f : statics) {
            f.setAccessible(true);
            Field copy = mixed.getDeclaredField(f.getName());
            copy.setAccessible(true);
            // Each static field gets the mixin class's value once, when the subclass is defined,
            // and the two fields stay separate afterwards, so a later change to one is not seen in
            // the other; with Mixin the target holds the only field.
            copy.set(null, f.get(null));
        }
        MIXED.put(type, mixed);
        return mixed;
    }

    private static boolean annotated(List<AnnotationNode> annotations, String simpleName) {
        return annotations != null && annotations.stream().anyMatch(a -> a.desc.endsWith("/" + simpleName + ";"));
    }

    private static boolean hasMethod(Class<?> itf, String name, String desc) {
        for (Method m : itf.getMethods()) if (m.getName().equals(name) && Type.getMethodDescriptor(m).equals(desc)) return true;
        return false;
    }

    // Whether m is an @Inject handler whose method list names target.
    private static boolean injectsInto(MethodNode m, String target) {
        if (m.visibleAnnotations != null) for (AnnotationNode a : m.visibleAnnotations) {
            if (a.desc.endsWith("/Inject;") && a.values.indexOf("method") >= 0 && ((List<?>) a.values.get(a.values.indexOf("method") + 1)).contains(target)) return true;
        }
        return false;
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) if (f.getName().equals(name)) return f;
        }
        throw new NoSuchFieldException(name + " in " + type);
    }
}
