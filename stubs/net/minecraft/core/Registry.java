// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.HashMap;

public class Registry<T> {
    private final HashMap<String, T> byId = new HashMap<>();
    private final HashMap<T, String> ids = new HashMap<>();

    public void register(String id, T value) { byId.put(id, value); ids.put(value, id); }
    /**
     * Keys are plain strings, not ResourceLocations.
     */
    public T get(String id) { return byId.get(id); }
    public String getKey(T value) { return ids.get(value); }
}
