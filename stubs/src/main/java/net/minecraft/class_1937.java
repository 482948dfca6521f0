// Stand-in for Minecraft 1.20.1's World (intermediary class_1937): a named dimension on the server or
// on the client.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 {

    public final MinecraftServer server;
    public final String name;
    private final boolean client;

    public class_1937(MinecraftServer server, String name, boolean client) {
        this.server = server;
        this.name = name;
        this.client = client;
    }

    public boolean method_8608() {
        return client;
    }
}
