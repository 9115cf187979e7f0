// Stand-in for the mixin framework's part in the host: no mixin is applied here, so for the objects the host itself creates (the
// login handler, the player) it defines a subclass of the stand-in that implements the interfaces the mods' mixins add to it:
// an @Accessor method reads or writes the named field; an interface that a mixin class implements is forwarded to an instance of
// that mixin class. Mixin classes are listed in each mod's mixin config named in fabric.mod.json.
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
import java.lang.reflect.Modifier;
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
        Class<?> mixed = mixedClass(type, superCtor);
        return (T) (mixed == type ? superCtor : mixed.getConstructor(superCtor.getParameterTypes())).newInstance(args);
    }

    private static synchronized Class<?> mixedClass(Class<?> type, Constructor<?> superCtor) throws Exception {
        if (MIXED.containsKey(type)) return MIXED.get(type);
        List<Class<?>> accessors = new ArrayList<>();
        List<Class<?>> delegates = new ArrayList<>();
        for (MixinInfo m : mixins()) {
            boolean applies = false;
            for (Class<?> c = type; c != null; c = c.getSuperclass()) applies |= m.targets().contains(c.getName());
            if (!applies) continue;
            Class<?> mixin = Class.forName(m.name());
            if (mixin.isInterface()) accessors.add(mixin);
            else if (!Modifier.isAbstract(mixin.getModifiers()) && mixin.getSuperclass() == Object.class && mixin.getInterfaces().length > 0) delegates.add(mixin);
        }
        if (accessors.isEmpty() && delegates.isEmpty()) {
            MIXED.put(type, type);
            return type;
        }

        String name = Type.getInternalName(type) + "$Mixed";
        List<String> interfaces = new ArrayList<>();
        accessors.forEach(a -> interfaces.add(Type.getInternalName(a)));
        delegates.forEach(d -> {
            for (Class<?> i : d.getInterfaces()) interfaces.add(Type.getInternalName(i));
        });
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
        for (int i = 0; i < delegates.size(); i++) {
            String d = Type.getInternalName(delegates.get(i));
            cw.visitField(Opcodes.ACC_PRIVATE | Opcodes.ACC_FINAL, "delegate" + i, "L" + d + ";", null, null).visitEnd();
            ctor.visitVarInsn(Opcodes.ALOAD, 0);
            ctor.visitTypeInsn(Opcodes.NEW, d);
            ctor.visitInsn(Opcodes.DUP);
            ctor.visitMethodInsn(Opcodes.INVOKESPECIAL, d, "<init>", "()V", false);
            ctor.visitFieldInsn(Opcodes.PUTFIELD, name, "delegate" + i, "L" + d + ";");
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
        for (int i = 0; i < delegates.size(); i++) {
            String d = Type.getInternalName(delegates.get(i));
            for (Class<?> itf : delegates.get(i).getInterfaces()) {
                for (Method m : itf.getMethods()) {
                    MethodVisitor mv = cw.visitMethod(Opcodes.ACC_PUBLIC, m.getName(), Type.getMethodDescriptor(m), null, null);
                    mv.visitVarInsn(Opcodes.ALOAD, 0);
                    mv.visitFieldInsn(Opcodes.GETFIELD, name, "delegate" + i, "L" + d + ";");
                    int s = 1;
                    for (Type t : Type.getArgumentTypes(m)) {
                        mv.visitVarInsn(t.getOpcode(Opcodes.ILOAD), s);
                        s += t.getSize();
                    }
                    mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL, d, m.getName(), Type.getMethodDescriptor(m), false);
                    mv.visitInsn(Type.getReturnType(m).getOpcode(Opcodes.IRETURN));
                    mv.visitMaxs(0, 0);
                    mv.visitEnd();
                }
            }
        }
        cw.visitEnd();
        Class<?> mixed = MethodHandles.privateLookupIn(type, MethodHandles.lookup()).defineClass(cw.toByteArray());
        MIXED.put(type, mixed);
        return mixed;
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) if (f.getName().equals(name)) return f;
        }
        throw new NoSuchFieldException(name + " in " + type);
    }
}
