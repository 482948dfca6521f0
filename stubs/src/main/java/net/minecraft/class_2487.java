// Stand-in for Minecraft 1.20.1's NbtCompound (intermediary class_2487): named NBT values; a missing
// or mistyped key reads as 0, "" or an empty list.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 implements class_2520 {

    private final Map<String, Object> entries = new HashMap<>();

    @Override
    public byte method_10711() {
        return 10;
    }

    public void method_10566(String key, class_2520 element) {
        entries.put(key, element);
    }

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    public void method_10582(String key, String value) {
        entries.put(key, value);
    }

    public void method_25927(String key, UUID uuid) {
        // Stored as two longs here; the game stores a UUID as an int array of four.
        entries.put(key, new long[]{uuid.getMostSignificantBits(), uuid.getLeastSignificantBits()});
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public int method_10550(String key) {
        return entries.get(key) instanceof Integer value ? value : 0;
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof String value ? value : "";
    }

    public UUID method_25926(String key) {
        long[] bits = (long[]) entries.get(key);
        return new UUID(bits[0], bits[1]);
    }

    public class_2499 method_10554(String key, int type) {
        return entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.get(0).method_10711() == type)
                ? list : new class_2499();
    }
}
