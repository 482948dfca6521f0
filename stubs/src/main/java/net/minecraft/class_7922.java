// Stand-in for Minecraft 1.20.1's DefaultedRegistry (intermediary class_7922): ids to values both ways;
// an unknown id gives the default value, an unknown value the default id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_7922<T> {

    private final class_2960 defaultId;
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public class_7922(class_2960 defaultId) {
        this.defaultId = defaultId;
    }

    public <V extends T> V register(class_2960 id, V value) {
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    public class_2960 method_10221(T value) {
        return ids.getOrDefault(value, defaultId);
    }

    public T method_10223(class_2960 id) {
        return byId.getOrDefault(id, byId.get(defaultId));
    }
}
