// Stand-in for Minecraft 1.20.1's Entity (intermediary class_1297).
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {

    private final UUID uuid;
    private final class_5819 random = class_5819.method_43047();
    /**
     * Public here; the game keeps this field private.
     */
    public class_1937 world;

    protected class_1297(class_1937 world, UUID uuid) {
        this.world = world;
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }

    public MinecraftServer method_5682() {
        return world.server;
    }

    public class_5819 method_6051() {
        return random;
    }

    public class_1937 method_37908() {
        return world;
    }
}
