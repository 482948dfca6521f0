/*
 * Carries one player's hearts, reroll state, food progress, food ids and required amounts from
 * server to client as ten values, which decode rebuilds by reading the buffer field by field.
 */
package com.example.softhardcore.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * The sync packet's values, in the order SoftHardcoreNetworking.syncToClient writes them.
 */
public record ClientboundSyncPayload(int currentMaxHearts, int rerollCounter, int rerollsPerHeart, int maxHearts,
                                     int subProgress0, int subProgress1, class_2960 food0, class_2960 food1,
                                     int requiredAmount0, int requiredAmount1) {

    public static ClientboundSyncPayload decode(class_2540 buf) {
        // Java evaluates arguments left to right, so these reads consume the buffer in component
        // order.
        return new ClientboundSyncPayload(buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(),
                buf.readInt(), buf.readInt(), buf.method_10810(), buf.method_10810(),
                buf.readInt(), buf.readInt());
    }
}
