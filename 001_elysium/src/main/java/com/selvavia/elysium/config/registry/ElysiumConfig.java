/*
 * Binds one config class to a JSON file: the constructor reads it or, if it is absent, writes a
 * default instance, and readOrCreate can be called again to reload. config is replaced only after
 * a read or a write succeeds; failures are logged and rethrown as the RuntimeException from
 * ConfigRegistry.getException.
 */
package com.selvavia.elysium.config.registry;

import com.selvavia.elysium.util.extrautils.ExtraUtils;

import java.nio.file.Files;
import java.nio.file.Path;

public class ElysiumConfig<CLASS> {
	public final Path path;
	public CLASS config;
	public final String fileName;
	private final Class<CLASS> clazz;
	public final ReloadPolicy reloadPolicy;
	private final String comment;

	ElysiumConfig(String filePath, Class<CLASS> clazz, ReloadPolicy reloadPolicy) {
		this.fileName = filePath;
		this.path = ExtraUtils.getRelativeModConfigDir(filePath);
		this.clazz = clazz;
		this.reloadPolicy = reloadPolicy;
		var annotation = clazz.getDeclaredAnnotation(Comment.class);
		this.comment = formatComment(annotation == null ? null : annotation.value());
		readOrCreate();
	}

	/** (Re)loads the values of the config */
	public void readOrCreate() {
		try {
			if (Files.exists(path)) {
				// An existing but empty file makes Gson return null, which leaves config null.
				config = ConfigRegistry.GSON.fromJson(Files.readString(path), clazz);
				return;
			}
		} catch (Exception e) {
			String message = "Failed to read config at path '" + path.toString() + "', probably the json is invalid";
			ConfigRegistry.LOGGER.error(message, e);
			throw ConfigRegistry.getException("Config<CLASS> of " + path, e);
		}
		try {
			Files.createDirectories(path.getParent());
			Files.createFile(path);
			if (!path.toFile().setReadable(true)) {
				ConfigRegistry.LOGGER.warn("Failed to make config readable");
			}
			if (!path.toFile().setWritable(true)) {
				ConfigRegistry.LOGGER.warn("Failed to make config writable");
			}
			if (!path.getParent().toFile().isDirectory() && !path.getParent().toFile().mkdirs()) {
				ConfigRegistry.LOGGER.warn("Failed to create config directories");
			}
			// clazz needs an accessible no-argument constructor, and the new object becomes config
			// only after the file has been written.
			var instance = clazz.getDeclaredConstructor().newInstance();
			Files.writeString(path, (comment == null ? "" : comment) + ConfigRegistry.GSON.toJson(instance));
			config = instance;
		} catch (Exception e) {
			ConfigRegistry.LOGGER.error("Failed to crate config file", e);
			throw ConfigRegistry.getException("Config<CLASS> of " + path, e);
		}
	}

	private String formatComment(String message) {
		if (message == null) {
			return null;
		}
		// split drops trailing empty strings, so "a\nb\n" gives two lines and the result
		// "//a\n//b\n".
		String[] lines = message.split("\n");
		StringBuilder result = new StringBuilder();
		for (String comment : lines) {
			result.append("//").append(comment).append('\n');
		}
		return result.toString();
	}
}
