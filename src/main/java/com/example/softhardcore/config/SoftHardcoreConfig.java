/*
 * Keeps the mod's settings in static fields and reads and writes them as pretty-printed JSON in
 * the Fabric config directory. load fills the fields from keys that are present, or writes the
 * defaults when the file is missing. It then clamps the numeric limits and clears the food pool
 * cache so later lookups use the new pool. save writes the current field values back.
 */
package com.example.softhardcore.config;

import com.example.softhardcore.SoftHardcoreMod;
import com.example.softhardcore.food.FoodPoolManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class SoftHardcoreConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("softhardcore.json");

    /**
     * These initial values stay in effect for any key that is missing from the file and for the
     * first run, when the file does not exist yet.
     */
    public static int MAX_HEARTS = 10;
    public static int REROLLS_PER_HEART = 5;
    public static boolean RESET_ON_DEATH = true;
    public static List<String> FOOD_POOL = defaultFoodPool();

    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                // An empty file makes Gson return null, so the has check throws. That
                // RuntimeException is caught and logged, and any fields not yet assigned keep
                // their earlier values.
                JsonObject json = GSON.fromJson(reader, JsonObject.class);
                if (json.has("max_hearts")) MAX_HEARTS = json.get("max_hearts").getAsInt();
                if (json.has("rerolls_per_heart")) REROLLS_PER_HEART = json.get("rerolls_per_heart").getAsInt();
                if (json.has("reset_on_death")) RESET_ON_DEATH = json.get("reset_on_death").getAsBoolean();
                if (json.has("food_pool")) {
                    List<String> pool = new ArrayList<>();
                    // The whole list replaces the default pool, so a file with an empty array
                    // leaves the pool empty.
                    json.getAsJsonArray("food_pool").forEach(e -> pool.add(e.getAsString()));
                    FOOD_POOL = pool;
                }
            } catch (IOException | RuntimeException e) {
                SoftHardcoreMod.LOGGER.error("Failed to load config", e);
            }
        } else {
            // On first run the defaults are written out, so the user has a file to edit.
            save();
        }
        // 参数范围校验
        MAX_HEARTS = Math.max(1, Math.min(100, MAX_HEARTS));
        REROLLS_PER_HEART = Math.max(1, Math.min(1000, REROLLS_PER_HEART));
        // Clearing the cache makes the food pool manager rebuild from the FOOD_POOL just set,
        // instead of keeping entries from an earlier load.
        FoodPoolManager.invalidateCache();
    }

    public static void save() {
        JsonObject json = new JsonObject();
        json.addProperty("max_hearts", MAX_HEARTS);
        json.addProperty("rerolls_per_heart", REROLLS_PER_HEART);
        json.addProperty("reset_on_death", RESET_ON_DEATH);
        JsonArray poolArr = new JsonArray();
        for (String s : FOOD_POOL) poolArr.add(s);
        json.add("food_pool", poolArr);

        // Overwrites the whole file with the current values. A write error is only logged, so the
        // in-memory settings stay as they are.
        try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
            GSON.toJson(json, writer);
        } catch (IOException e) {
            SoftHardcoreMod.LOGGER.error("Failed to save config", e);
        }
    }

    /**
     * Each entry is an item id followed by two comma-separated numbers, which are 1 in every
     * default entry.
     */
    private static List<String> defaultFoodPool() {
        List<String> pool = new ArrayList<>();
        pool.add("minecraft:cooked_beef,1,1");
        pool.add("minecraft:cooked_porkchop,1,1");
        pool.add("minecraft:cooked_chicken,1,1");
        pool.add("minecraft:cooked_mutton,1,1");
        pool.add("minecraft:cooked_rabbit,1,1");
        pool.add("minecraft:cooked_cod,1,1");
        pool.add("minecraft:cooked_salmon,1,1");
        pool.add("minecraft:apple,1,1");
        pool.add("minecraft:bread,1,1");
        pool.add("minecraft:carrot,1,1");
        pool.add("minecraft:baked_potato,1,1");
        pool.add("minecraft:beetroot,1,1");
        pool.add("minecraft:melon_slice,1,1");
        pool.add("minecraft:sweet_berries,1,1");
        pool.add("minecraft:glow_berries,1,1");
        pool.add("minecraft:dried_kelp,1,1");
        pool.add("minecraft:chorus_fruit,1,1");
        pool.add("minecraft:mushroom_stew,1,1");
        pool.add("minecraft:rabbit_stew,1,1");
        pool.add("minecraft:beetroot_soup,1,1");
        pool.add("minecraft:cookie,1,1");
        pool.add("minecraft:pumpkin_pie,1,1");
        pool.add("minecraft:rotten_flesh,1,1");
        pool.add("minecraft:spider_eye,1,1");
        pool.add("minecraft:poisonous_potato,1,1");
        pool.add("minecraft:pufferfish,1,1");
        pool.add("minecraft:tropical_fish,1,1");
        pool.add("minecraft:honey_bottle,1,1");
        pool.add("minecraft:golden_carrot,1,1");
        return pool;
    }
}
