// Stand-in for Minecraft 1.20.1's PersistentStateManager (intermediary class_26): keeps each state by
// name and saves the dirty ones as NBT into the world's storage.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {

    private final Map<String, class_2487> storage;
    private final Map<String, class_18> loaded = new HashMap<>();

    public class_26(Map<String, class_2487> storage) {
        this.storage = storage;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        return (T) loaded.computeIfAbsent(id, name -> storage.containsKey(name) ? readFunction.apply(storage.get(name)) : supplier.get());
    }

    public void save() {
        loaded.forEach((name, state) -> {
            if (state.dirty) {
                storage.put(name, state.method_75(new class_2487()));
                state.dirty = false;
            }
        });
    }
}
