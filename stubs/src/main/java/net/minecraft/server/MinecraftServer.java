// Stand-in for Minecraft 1.20.1's MinecraftServer: the three worlds; the overworld keeps the saved data.
package net.minecraft.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2487;
import net.minecraft.class_3218;

public class MinecraftServer {

    public static final String OVERWORLD = "minecraft:overworld";
    private final Map<String, class_3218> worlds = new LinkedHashMap<>();

    /** Starts on the saved data in storage, which save() writes back into. */
    public MinecraftServer(Map<String, class_2487> storage) {
        for (String name : new String[]{OVERWORLD, "minecraft:the_nether", "minecraft:the_end"}) {
            worlds.put(name, new class_3218(this, name, name.equals(OVERWORLD) ? storage : new HashMap<>()));
        }
    }

    public class_3218 method_30002() {
        return worlds.get(OVERWORLD);
    }

    public class_3218 getWorld(String name) {
        return worlds.get(name);
    }

    public void save() {
        worlds.values().forEach(world -> world.method_17983().save());
    }
}
