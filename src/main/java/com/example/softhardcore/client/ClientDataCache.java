package com.example.softhardcore.client;

import com.example.softhardcore.network.ClientboundSyncPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The last sync payload the client received; null until the first packet.
 */
@Environment(EnvType.CLIENT)
public class ClientDataCache {

    private static ClientboundSyncPayload data = null;

    public static ClientboundSyncPayload getData() {
        return data;
    }

    public static void setData(ClientboundSyncPayload payload) {
        data = payload;
    }

    /**
     * At the cap the server counts no food, so the slots and the bar stay hidden.
     */
    public static boolean shouldShowUI() {
        return data != null && data.currentMaxHearts() < data.maxHearts();
    }
}
