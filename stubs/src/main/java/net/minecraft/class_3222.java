// Stand-in for Minecraft 1.20.1's ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

import java.util.UUID;

/**
 * Changing game mode here just sets the field and reports a change, while the game also updates
 * clients.
 */
public class class_3222 extends class_1657 {

    public class_3222(class_3218 world, UUID uuid, String name) {
        super(world, uuid, name);
    }

    public boolean method_7336(class_1934 mode) {
        boolean changed = gameMode != mode;
        gameMode = mode;
        return changed;
    }
}
