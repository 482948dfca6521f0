// Stand-in for Fabric Loader's launcher: reads each fabric.mod.json on the class path, creates and calls
// the mods' "main" entrypoints, then their "client" ones, and starts the stand-in game session on
// standard input.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.GameSession;

public final class Launcher {

    private static boolean started;

    public static void main(String[] args) throws Exception {
        start();
        new GameSession().run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    /** Calls the entrypoints once in this process, as the loader does when the game starts. */
    public static synchronized void start() throws ReflectiveOperationException, IOException {
        if (started) return;
        started = true;
        List<JsonObject> mods = mods();
        for (JsonObject mod : mods) {
            for (String name : list(mod.getAsJsonObject("entrypoints"), "main")) {
                ((ModInitializer) Class.forName(name).getConstructor().newInstance()).onInitialize();
            }
        }
        for (JsonObject mod : mods) {
            for (String name : list(mod.getAsJsonObject("entrypoints"), "client")) {
                ((ClientModInitializer) Class.forName(name).getConstructor().newInstance()).onInitializeClient();
            }
        }
    }

    static List<JsonObject> mods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        return mods;
    }

    static List<String> list(JsonObject json, String key) {
        List<String> values = new ArrayList<>();
        if (json != null && json.has(key)) {
            for (JsonElement value : json.getAsJsonArray(key)) values.add(value.getAsString());
        }
        return values;
    }
}
