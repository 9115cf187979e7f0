/*
 * Serves resource pack files from a classpath folder named by root, with every lookup going
 * through getResourceURL. Reads open a URL stream or throw class_3266, and existence checks test
 * for a URL. The two listing methods turn the located folder into a file system Path and walk it:
 * one lists file ids under a namespace, the other lists namespace folder names.
 * Config.getData().logging.virtualResourcePack decides whether each open and search is logged.
 */
package com.selvavia.elysium.client;

import com.selvavia.elysium.Elysium;
import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.util.Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_151;
import net.minecraft.class_2960;
import net.minecraft.class_3255;
import net.minecraft.class_3264;
import net.minecraft.class_3266;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Resource pack whose files are read from a root folder on the classpath
 */
public class ElysiumResourcePack extends class_3255 {
	@NotNull private final String root;
	@NotNull private final String name;

	public ElysiumResourcePack(@NotNull String name, @NotNull String root) {
		// The superclass gets the jar file from Util.getJarPath, but the files served here are
		// found by getResourceURL on the classpath.
		super(Util.getJarPath().toFile());
		this.name = name;
		this.root = root;
	}

	@Override // get a stream from file name
	protected InputStream method_14391(String filename) throws IOException {
		if ( Config.getData().logging.virtualResourcePack )
			Elysium.LOGGER.info("Minecraft is opening \"" + filename + "\"");

		final URL resource = getResourceURL(filename);

		// A missing file raises class_3266 with field_14181 and the filename, rather than
		// returning null.
		if (resource == null)
			throw new class_3266(field_14181, filename);
		return resource.openStream();
	}

	@Override // get name of resource pack
	@NotNull
	public String method_14409() {
		return name;
	}

	@Override // custom resource pack, do nothing
	public void close() {}

	@Override // does resource pack contain the file?
	protected boolean method_14393(String filename) {
		final boolean hasFile = getResourceURL(filename) != null;

		if (Config.getData().logging.virtualResourcePack)
			Elysium.LOGGER.info("Minecraft is searching for \"{}\" (found: {})", filename, hasFile);

		return hasFile;
	}

	@Override // find resources based on criteria
	public Collection<class_2960> method_14408(class_3264 type, String namespace, String prefix, Predicate<class_2960> allowedPathPredicate) {
		final ArrayList<class_2960> ids = new ArrayList<>();
		final URL ns = getResourceURL(type.method_14413() + "/" + namespace);

		// if namespace does not exist, abort
		if (ns == null) return ids;

		Path namespacePath = null;
		try {
			namespacePath = Path.of(ns.toURI()).toAbsolutePath().normalize();
		} catch (URISyntaxException e) {
			Elysium.LOGGER.error("Could not retrive resource", e);
		}

		try (var walk = Files.walk(namespacePath)) {
			// Example: file textures/block/a.png under the namespace folder becomes that relative
			// string, with any backslashes turned to '/'. It passes prefix "textures" and yields
			// elysium:textures/block/a.png for namespace elysium.
			walk.filter(Files::isRegularFile)
				.map(namespacePath::relativize)
				.map(Path::toString)
				.map(it -> it.replace("\\", "/"))
				.filter(it -> it.startsWith(prefix))
				.filter(it -> allowedPathPredicate.test(new class_2960(namespace, it)))
				.forEach(s -> {
					try {
						ids.add(new class_2960(namespace, s));
					} catch (class_151 e) {
						// A name the id constructor rejects with class_151 is logged as a warning
						// and skipped.
						Elysium.LOGGER.warn(e.getMessage());
					}
				});
		}
		catch (IOException e) {
			// A walk failure is logged, and the ids gathered before it are still returned.
			Elysium.LOGGER.warn(
				"findResources at `" + namespacePath + "` " +
					"in namespace `" + namespace + "`, " +
					"root `" + root + "` failed!",
				e
			);
		}

		return ids;
	}

	@Override
	public Set<String> method_14406(class_3264 type) {
		final HashSet<String> set = new HashSet<>();
		final URL url = getResourceURL(type.method_14413());

		// if urls doesn't exist, abort
		if (url == null) return set;

		Path path = null;
		try {
			path = Path.of(url.toURI()).toAbsolutePath().normalize();
		} catch (URISyntaxException e) {
			Elysium.LOGGER.error("Could not retrive resource", e);
		}

		// The filters cut depth 2 back to one level. They drop the type folder's own empty
		// relative path and any path containing a separator, so elysium stays but elysium/textures
		// does not.
		try (var walk = Files.walk(path, 2)) {
			walk
				.filter(Files::isDirectory)
				.map(path::relativize)
				.filter(it -> !it.toString().isEmpty())
				.filter(it -> !it.toString().contains(File.separator))
				.forEach(it -> {
					var namespace = it.toString();
					// Lowercase namespaces (digits and '_' included) are kept; others go to method_14394.
					if ( namespace.equals(namespace.toLowerCase(java.util.Locale.ROOT)) ) {
						set.add(namespace);
					} else {
						method_14394(namespace);
					}
				});
		} catch (IOException e) {
			// Unlike the file listing, a walk failure here is rethrown unchecked instead of
			// logged.
			throw new RuntimeException(e);
		}

		return set;
	}

	@Nullable
	private URL getResourceURL(@NotNull String filename) {
		// Lookups prefix root with a leading slash, so root pack and filename assets/x.png resolve
		// to /pack/assets/x.png from the classpath root.
		return ElysiumResourcePack.class.getResource("/" + root + "/" + filename);
	}

}
