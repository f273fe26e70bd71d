// Stand-in for the host (TagKey): a named tag whose members come from data/<ns>/tags/<registry>/<path>.json on the classpath.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
	private static final Map<class_6862<?>, Set<class_2960>> LOADED = new ConcurrentHashMap<>();

	public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) { return new class_6862<>(registry, id); }

	/** Glue: whether the tag lists the entry id (directly or through a nested "#tag"). */
	public boolean contains(class_2960 entryId) { return values().contains(entryId); }

	/** Glue: every entry id the tag lists, loaded once. */
	public Set<class_2960> values() {
		Set<class_2960> v = LOADED.get(this);
		if (v == null) { v = Collections.unmodifiableSet(load(new HashSet<>())); LOADED.put(this, v); }
		return v;
	}

	private Set<class_2960> load(Set<class_2960> visiting) {
		Set<class_2960> out = new LinkedHashSet<>();
		if (!visiting.add(id)) return out;
		String path = "data/" + id.method_12836() + "/tags/" + registry.method_29177().method_12832() + "/" + id.method_12832() + ".json";
		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : class_6862.class.getClassLoader();
			Set<String> seen = new HashSet<>();
			for (URL url : Collections.list(cl.getResources(path))) {
				if (!seen.add(url.toString())) continue;
				try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
					if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
					if (!json.has("values")) continue;
					for (JsonElement e : json.getAsJsonArray("values")) {
						// Object entries are added whether or not they are marked required; the
						// game drops missing optional entries and fails the tag on a missing
						// required one.
						String s = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
						if (s.startsWith("#")) out.addAll(new class_6862<T>(registry, class_2960.method_60654(s.substring(1))).load(visiting));
						else out.add(class_2960.method_60654(s));
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Could not load tag " + this, e);
		}
		return out;
	}

	@Override public String toString() { return "TagKey[" + registry.method_29177() + " / " + id + "]"; }
}
