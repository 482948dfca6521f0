// Stand-in for Minecraft 1.20.1's ClientPlayerEntity (intermediary class_746): this client's player.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {

    public class_746(class_1937 world, UUID uuid, String name) {
        super(world, uuid, name);
    }
}
