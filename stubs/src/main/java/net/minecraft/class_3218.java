// Stand-in for Minecraft 1.20.1's ServerWorld (intermediary class_3218).
package net.minecraft;

import java.util.Map;

import net.minecraft.server.MinecraftServer;

/**
 * Saved data lives in the given storage map here, not in world files as in the game.
 */
public class class_3218 extends class_1937 {

    private final class_26 stateManager;

    public class_3218(MinecraftServer server, String name, Map<String, class_2487> storage) {
        super(server, name, false);
        stateManager = new class_26(storage);
    }

    public class_26 method_17983() {
        return stateManager;
    }
}
