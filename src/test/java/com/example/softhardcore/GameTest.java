package com.example.softhardcore;

import com.example.softhardcore.client.ClientDataCache;
import com.example.softhardcore.config.SoftHardcoreConfig;
import com.example.softhardcore.data.PlayerProgressData;
import com.example.softhardcore.data.SoftHardcoreWorldData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.GameSession;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Each test class runs in a JVM of its own, where the stand-in game starts the mod once with no config
 * file; each test then writes its config and plays in a new world.
 */
public abstract class GameTest {

    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("softhardcore.json");
    static final String POOL = "[\"minecraft:bread,1,2\", \"minecraft:apple,1,2\", \"minecraft:carrot,1,2\","
            + " \"minecraft:cookie,1,2\", \"minecraft:cooked_beef,1,2\", \"minecraft:baked_potato,1,2\"]";

    protected GameSession game;

    @BeforeAll
    static void startGame() throws Exception {
        Files.deleteIfExists(CONFIG);
        Launcher.start();
    }

    @BeforeEach
    void newWorld() throws IOException {
        config(10, 2, true, POOL);
        ClientDataCache.setData(null);
        game = new GameSession();
    }

    static void config(int maxHearts, int rerollsPerHeart, boolean resetOnDeath, String foodPool) throws IOException {
        Files.writeString(CONFIG, "{\"max_hearts\": " + maxHearts + ", \"rerolls_per_heart\": " + rerollsPerHeart
                + ", \"reset_on_death\": " + resetOnDeath + ", \"food_pool\": " + foodPool + "}");
        SoftHardcoreConfig.load();
    }

    /** Plays the commands and returns what they printed. */
    protected String run(String... commands) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            for (String command : commands) game.exec(command);
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    /** Holds one of the player's tracked foods and eats it. */
    protected String eatTracked(String name, int slot) {
        return run("hold " + name + " " + data(name).currentFoods[slot], "use " + name);
    }

    protected PlayerProgressData data(String name) {
        class_3222 player = game.player(name);
        return SoftHardcoreWorldData.get(player.method_5682()).get(player.method_5667());
    }

    protected float maxHealth(String name) {
        return game.player(name).method_6063();
    }
}
