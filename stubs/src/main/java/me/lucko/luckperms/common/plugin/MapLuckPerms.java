// Stand-in for the LuckPerms plugin: a LuckPerms API instance whose users and their nodes live in plain maps, answering only
// the calls the project makes (users by UUID, load/save, searchAll, data().add, getNodes, node builders); the rest throw.
package me.lucko.luckperms.common.plugin;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Instant;
import java.time.temporal.TemporalAmount;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.data.DataMutateResult;
import net.luckperms.api.model.data.NodeMap;
import net.luckperms.api.model.user.User;
import net.luckperms.api.model.user.UserManager;
import net.luckperms.api.node.Node;
import net.luckperms.api.node.NodeBuilder;
import net.luckperms.api.node.NodeBuilderRegistry;
import net.luckperms.api.node.ScopedNode;
import net.luckperms.api.node.matcher.NodeMatcher;

public final class MapLuckPerms {
    private static LuckPerms installed;
    private final Map<UUID, User> users = new ConcurrentHashMap<>();
    private final Map<UUID, String> names = new ConcurrentHashMap<>();

    private MapLuckPerms() {
    }

    /** Registers a fresh instance with LuckPermsProvider once; later calls return the same one. */
    public static synchronized LuckPerms install() {
        if (installed != null) return installed;
        MapLuckPerms data = new MapLuckPerms();
        UserManager userManager = proxy(UserManager.class, "UserManager", data::userManager);
        NodeBuilderRegistry builders = proxy(NodeBuilderRegistry.class, "NodeBuilderRegistry", (name, args) -> switch (name) {
            case "forKey" -> builder((String) args[0]);
            default -> throw unsupported("NodeBuilderRegistry", name);
        });
        LuckPerms luckPerms = proxy(LuckPerms.class, "LuckPerms", (name, args) -> switch (name) {
            case "getUserManager" -> userManager;
            case "getNodeBuilderRegistry" -> builders;
            default -> throw unsupported("LuckPerms", name);
        });
        try {
            Method register = LuckPermsProvider.class.getDeclaredMethod("register", LuckPerms.class);
            register.setAccessible(true);
            register.invoke(null, luckPerms);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot register the LuckPerms stand-in", e);
        }
        return installed = luckPerms;
    }

    private Object userManager(String name, Object[] args) {
        switch (name) {
            // LuckPerms gives null for a user that isn't loaded, but getUser here creates an empty
            // user for any UUID.
            case "getUser":
                if (args[0] instanceof UUID id) return user(id);
                break;
            case "loadUser":
                if (args.length > 1 && args[1] != null) names.put((UUID) args[0], (String) args[1]);
                return CompletableFuture.completedFuture(user((UUID) args[0]));
            // Nothing is stored on save: the maps already hold every change, and they last only as
            // long as the JVM, whereas LuckPerms writes the user to its storage.
            case "saveUser":
                return CompletableFuture.completedFuture(null);
            // Only users already created in this map are searched, whereas LuckPerms searches
            // every user in its storage, loaded or not.
            case "searchAll":
                NodeMatcher<?> matcher = (NodeMatcher<?>) args[0];
                Map<UUID, Collection<Node>> found = new LinkedHashMap<>();
                users.forEach((id, user) -> {
                    List<Node> nodes = user.getNodes().stream().filter(matcher).toList();
                    if (!nodes.isEmpty()) found.put(id, nodes);
                });
                return CompletableFuture.completedFuture(found);
        }
        throw unsupported("UserManager", name);
    }

    /** The user with this UUID, created (with no nodes) on first use. */
    private User user(UUID id) {
        return users.computeIfAbsent(id, key -> {
            List<Node> nodes = new ArrayList<>();
            NodeMap data = proxy(NodeMap.class, "NodeMap", (name, args) -> switch (name) {
                case "add" -> {
                    if (args.length != 1) throw unsupported("NodeMap", "add");
                    Node node = (Node) args[0];
                    synchronized (nodes) {
                        nodes.removeIf(Node::hasExpired);
                        if (nodes.stream().anyMatch(n -> n.getKey().equals(node.getKey()) && n.getValue() == node.getValue())) {
                            yield DataMutateResult.FAIL_ALREADY_HAS;
                        }
                        nodes.add(node);
                    }
                    yield DataMutateResult.SUCCESS;
                }
                default -> throw unsupported("NodeMap", name);
            });
            return proxy(User.class, "User " + key, (name, args) -> switch (name) {
                case "getUniqueId" -> key;
                case "getUsername" -> names.get(key);
                case "data" -> data;
                case "getNodes" -> {
                    if (args.length != 0) throw unsupported("User", "getNodes");
                    synchronized (nodes) {
                        yield nodes.stream().filter(n -> !n.hasExpired()).toList();
                    }
                }
                default -> throw unsupported("User", name);
            });
        });
    }

    /** A node builder: value true, no expiry, until told otherwise. */
    private static NodeBuilder<?, ?> builder(String key) {
        boolean[] value = {true};
        Instant[] expiry = {null};
        Object[] self = new Object[1];
        self[0] = proxy(NodeBuilder.class, "NodeBuilder " + key, (name, args) -> {
            switch (name) {
                case "value" -> value[0] = (Boolean) args[0];
                case "negated" -> value[0] = !(Boolean) args[0];
                case "clearExpiry" -> expiry[0] = null;
                case "expiry" -> {
                    if (args.length == 1 && args[0] instanceof TemporalAmount amount) expiry[0] = Instant.now().plus(amount);
                    else if (args.length == 1 && args[0] instanceof Long seconds) expiry[0] = Instant.ofEpochSecond(seconds);
                    else throw unsupported("NodeBuilder", "expiry");
                }
                case "build" -> {
                    return node(key, value[0], expiry[0]);
                }
                default -> throw unsupported("NodeBuilder", name);
            }
            return self[0];
        });
        return (NodeBuilder<?, ?>) self[0];
    }

    /**
     * Nodes here carry no contexts, and any context call throws, unlike LuckPerms nodes.
     */
    private static Node node(String key, boolean value, Instant expiry) {
        return proxy(ScopedNode.class, key + "=" + value + (expiry == null ? "" : " until " + expiry), (name, args) -> switch (name) {
            case "getKey" -> key;
            case "getValue" -> value;
            case "isNegated" -> !value;
            case "hasExpiry" -> expiry != null;
            case "getExpiry" -> expiry;
            case "hasExpired" -> expiry != null && expiry.isBefore(Instant.now());
            default -> throw unsupported("Node", name);
        });
    }

    private static <T> T proxy(Class<T> type, String label, BiFunction<String, Object[], Object> answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> switch (method.getName()) {
            // Proxies compare and hash by identity, so two nodes built with the same key and value
            // are unequal here, while LuckPerms nodes compare by their content.
            case "equals" -> args.length == 1 ? self == args[0] : answers.apply("equals", args);
            case "hashCode" -> System.identityHashCode(self);
            case "toString" -> label;
            default -> answers.apply(method.getName(), args == null ? new Object[0] : args);
        }));
    }

    private static UnsupportedOperationException unsupported(String type, String method) {
        return new UnsupportedOperationException(type + "." + method + " is not part of the LuckPerms stand-in");
    }
}
