package com.example.softhardcore.food;

import com.example.softhardcore.SoftHardcoreMod;
import com.example.softhardcore.config.SoftHardcoreConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_5819;

/**
 * Parses FOOD_POOL entries written as "id,weight,amount" and rolls weighted pairs of tracked
 * foods.
 */
public class FoodPoolManager {

    public record FoodEntry(class_2960 id, int weight, int amount) {}

    /**
     * Built lazily. invalidateCache sets it back to null, so the next getPool reads the config
     * again.
     */
    private static List<FoodEntry> cachedPool = null;

    public static List<FoodEntry> getPool() {
        if (cachedPool == null) {
            reloadPool();
        }
        return cachedPool;
    }

    public static void reloadPool() {
        cachedPool = new ArrayList<>();
        for (String entry : SoftHardcoreConfig.FOOD_POOL) {
            String[] parts = entry.split(",");
            // split drops trailing empty strings, so an entry made only of commas yields no parts
            // and is skipped.
            if (parts.length < 1) continue;
            try {
                class_2960 id = new class_2960(parts[0].trim());
                // Weight and amount default to 1. An entry with a non-number or a bad id is skipped.
                int weight = parts.length >= 2 ? Integer.parseInt(parts[1].trim()) : 1;
                int amount = parts.length >= 3 ? Integer.parseInt(parts[2].trim()) : 1;
                cachedPool.add(new FoodEntry(id, weight, amount));
            } catch (RuntimeException e) {
                SoftHardcoreMod.LOGGER.warn("Skipping bad food pool entry: {}", entry);
            }
        }
    }

    public static void invalidateCache() {
        cachedPool = null;
    }

    /** Returns the required amount for a specific food item */
    public static int getRequiredAmount(class_2960 foodId) {
        if (foodId == null) return 1;
        for (FoodEntry entry : getPool()) {
            if (entry.id().equals(foodId)) {
                return entry.amount();
            }
        }
        return 1;
    }

    /** Checks if an item ID is in the food pool */
    public static boolean isInPool(class_2960 foodId) {
        for (FoodEntry entry : getPool()) {
            if (entry.id().equals(foodId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rolls two different foods from the pool using weighted random selection,
     * excluding the foods in the exclude list when the pool has more than 4 entries.
     */
    public static class_2960[] rollTwoFoods(class_2960[] exclude, class_5819 random) {
        List<FoodEntry> pool = getPool();
        if (pool.size() < 2) {
            if (pool.isEmpty()) {
                return new class_2960[]{
                    new class_2960("minecraft", "apple"),
                    new class_2960("minecraft", "bread")
                };
            }
            // With a single entry, both slots get the same id.
            return new class_2960[]{
                pool.get(0).id(),
                pool.get(0).id()
            };
        }

        // Filter out excluded foods only if we have more than 4 foods in the pool
        List<FoodEntry> filtered = new ArrayList<>(pool);
        // With 5 distinct entries and 2 excluded, 3 candidates still remain.
        if (exclude != null && filtered.size() > 4) {
            filtered.removeIf(e -> {
                for (class_2960 ex : exclude) {
                    if (ex != null && e.id().equals(ex)) {
                        return true;
                    }
                }
                return false;
            });
        }

        // If filtering broke the pool (not enough items), fall back to the original pool
        if (filtered.size() < 2) {
            filtered = new ArrayList<>(pool);
        }

        // First pick
        class_2960 first = weightedPick(filtered, random);

        // Second pick: must differ from the first, falling back to the full pool if needed
        List<FoodEntry> secondPool = new ArrayList<>(filtered);
        // Removes every entry sharing the first id, so duplicate entries cannot repeat it.
        secondPool.removeIf(e -> e.id().equals(first));
        
        if (secondPool.isEmpty()) {
             // Rebuilding from the full pool can bring back a food that was excluded above.
             secondPool = new ArrayList<>(pool);
             secondPool.removeIf(e -> e.id().equals(first));
        }
        
        if (secondPool.isEmpty()) {
            // Edge case: every pool entry has the same id
            return new class_2960[]{ first, first };
        }
        
        class_2960 second = weightedPick(secondPool, random);

        return new class_2960[]{ first, second };
    }

    private static class_2960 weightedPick(List<FoodEntry> pool, class_5819 random) {
        int totalWeight = 0;
        for (FoodEntry e : pool) {
            totalWeight += e.weight();
        }

        // An all-zero or negative total falls back to a uniform pick.
        if (totalWeight <= 0) {
            // fallback: equal weight
            return pool.get(random.method_43048(pool.size())).id();
        }

        // For example, with weights 3 and 1 the total is 4: rolls 0 to 2 pick the first entry and
        // roll 3 picks the second.
        int roll = random.method_43048(totalWeight);
        int cumulative = 0;
        for (FoodEntry e : pool) {
            cumulative += e.weight();
            if (roll < cumulative) {
                return e.id();
            }
        }

        // fallback
        return pool.get(pool.size() - 1).id();
    }
}
