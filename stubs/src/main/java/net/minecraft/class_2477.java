// Stand-in for the host (Language): en_us translations merged from every assets/*/lang/en_us.json on the classpath.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.*;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class class_2477 {
	private static final Pattern LANG_ENTRY = Pattern.compile("assets/[^/]+/lang/en_us\\.json");
	private static volatile class_2477 instance;
	private final Map<String, String> translations;

	private class_2477(Map<String, String> translations) { this.translations = translations; }

	public static class_2477 getInstance() {
		class_2477 i = instance;
		if (i == null) synchronized (class_2477.class) { if ((i = instance) == null) instance = i = new class_2477(load()); }
		return i;
	}

	public String get(String key) { return translations.getOrDefault(key, key); }

	private static Map<String, String> load() {
		Map<String, String> out = new HashMap<>();
		Set<String> seen = new HashSet<>();
		// 1. The classpath entries: directories and jars.
		String cp = System.getProperty("java.class.path", "");
		for (String entry : cp.split(File.pathSeparator)) {
			if (entry.isEmpty()) continue;
			Path p = Paths.get(entry);
			if (Files.isDirectory(p)) scanDirectory(p.resolve("assets"), out, seen);
			else if (Files.isRegularFile(p)) scanJar(p.toFile(), out, seen);
		}
		// 2. What the class loader sees under "assets" (other loaders, test runners).
		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : class_2477.class.getClassLoader();
			for (URL url : Collections.list(cl.getResources("assets"))) {
				if (url.getProtocol().equals("file")) scanDirectory(Paths.get(url.toURI()), out, seen);
				else {
					URLConnection c = url.openConnection();
					if (c instanceof JarURLConnection jar) scanJar(new File(jar.getJarFileURL().toURI()), out, seen);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Could not list language files", e);
		}
		return out;
	}

	private static void scanDirectory(Path assets, Map<String, String> out, Set<String> seen) {
		if (!Files.isDirectory(assets)) return;
		try (Stream<Path> namespaces = Files.list(assets)) {
			for (Path ns : (Iterable<Path>) namespaces::iterator) {
				Path lang = ns.resolve("lang/en_us.json");
				if (Files.isRegularFile(lang) && seen.add(lang.toAbsolutePath().normalize().toString())) {
					try (Reader r = Files.newBufferedReader(lang, StandardCharsets.UTF_8)) { read(r, out); }
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void scanJar(File file, Map<String, String> out, Set<String> seen) {
		if (!file.getName().endsWith(".jar") && !file.getName().endsWith(".zip")) return;
		try (JarFile jar = new JarFile(file)) {
			for (JarEntry e : Collections.list(jar.entries())) {
				if (LANG_ENTRY.matcher(e.getName()).matches() && seen.add(file.getAbsolutePath() + "!" + e.getName())) {
					try (Reader r = new InputStreamReader(jar.getInputStream(e), StandardCharsets.UTF_8)) { read(r, out); }
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void read(Reader r, Map<String, String> out) {
		for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) out.put(e.getKey(), e.getValue().getAsString());
	}
}
