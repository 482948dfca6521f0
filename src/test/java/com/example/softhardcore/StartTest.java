/*
 * Checks config loading: a first start with no file writes defaults that reach a joining client,
 * later out-of-range values are clamped, and a bad file leaves the last good settings in place.
 */
package com.example.softhardcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.softhardcore.client.ClientDataCache;
import com.example.softhardcore.config.SoftHardcoreConfig;
import com.example.softhardcore.food.FoodPoolManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.GameSession;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

/**
 * Not a GameTest, so it deletes the config and starts the mod itself.
 */
class StartTest {

    @Test
    void firstStartWritesDefaultsAndLaterLoadsClampOutOfRangeValuesAndKeepThemOverAnUnreadableFile() throws Exception {
        Files.deleteIfExists(GameTest.CONFIG);
        Launcher.start();

        JsonObject written = JsonParser.parseString(Files.readString(GameTest.CONFIG)).getAsJsonObject();
        assertEquals(10, written.get("max_hearts").getAsInt());
        assertEquals(5, written.get("rerolls_per_heart").getAsInt());
        assertTrue(written.get("reset_on_death").getAsBoolean());
        assertEquals(29, written.getAsJsonArray("food_pool").size());
        // The client entrypoint's receiver gets the packet that the server's join handler sends.
        new GameSession().exec("join Alice");
        // Reading 10 here shows the defaults reached both the server and the client cache.
        assertEquals(10, ClientDataCache.getData().currentMaxHearts());

        Files.writeString(GameTest.CONFIG, "{\"max_hearts\": 500, \"rerolls_per_heart\": 0, \"food_pool\": [\"minecraft:cookie,2,3\"]}");
        SoftHardcoreConfig.load();
        assertEquals(100, SoftHardcoreConfig.MAX_HEARTS);
        // 500 is cut to 100 and 0 raised to 1; reset_on_death, missing from the file, stays true.
        assertEquals(1, SoftHardcoreConfig.REROLLS_PER_HEART);
        assertTrue(SoftHardcoreConfig.RESET_ON_DEATH);
        // The entry cookie,2,3 gives weight 2 and a required amount of 3.
        assertEquals(3, FoodPoolManager.getRequiredAmount(new class_2960("minecraft:cookie")));

        // An empty, malformed or wrongly typed file keeps the settings loaded before.
        for (String text : List.of("", "{", "{\"max_hearts\": \"ten\"}", "{\"food_pool\": [\"minecraft:apple\", {}]}")) {
            Files.writeString(GameTest.CONFIG, text);
            SoftHardcoreConfig.load();
            assertEquals(100, SoftHardcoreConfig.MAX_HEARTS, text);
            // The last file fails on one wrong element, so even its valid apple entry isn't
            // loaded.
            assertEquals(List.of("minecraft:cookie,2,3"), SoftHardcoreConfig.FOOD_POOL, text);
        }
    }
}
