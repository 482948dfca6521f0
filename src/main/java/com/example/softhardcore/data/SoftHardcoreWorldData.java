/*
 * Stores every player's progress, keyed by UUID, as one named saved-data entry on the server. get
 * fetches it from the server's state manager, using load on first read or the constructor when
 * nothing is saved. method_75 writes each player as a compound in a "players" list, and load reads
 * that list back into the map.
 */
package com.example.softhardcore.data;

import com.example.softhardcore.config.SoftHardcoreConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.server.MinecraftServer;

public class SoftHardcoreWorldData extends class_18 {

    private static final String DATA_NAME = "softhardcore";
    private final Map<UUID, PlayerProgressData> playerData = new HashMap<>();

    /**
     * Every call goes through the same state manager under DATA_NAME, so callers on one server
     * share one instance and one map.
     */
    public static SoftHardcoreWorldData get(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(
                SoftHardcoreWorldData::load,
                SoftHardcoreWorldData::new,
                DATA_NAME
        );
    }

    public PlayerProgressData getOrCreate(UUID uuid) {
        // New entries start at the configured MAX_HEARTS. Unlike put, this does not call
        // method_80, so only later put calls flag the data.
        return playerData.computeIfAbsent(uuid, k -> PlayerProgressData.createDefault(SoftHardcoreConfig.MAX_HEARTS));
    }

    /**
     * Returns null for an unknown player instead of creating an entry.
     */
    public PlayerProgressData get(UUID uuid) {
        return playerData.get(uuid);
    }

    public void put(UUID uuid, PlayerProgressData data) {
        playerData.put(uuid, data);
        method_80();
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        class_2499 list = new class_2499();
        for (Map.Entry<UUID, PlayerProgressData> entry : playerData.entrySet()) {
            class_2487 playerTag = new class_2487();
            playerTag.method_25927("uuid", entry.getKey());
            PlayerProgressData data = entry.getValue();
            playerTag.method_10569("currentMaxHearts", data.currentMaxHearts);
            playerTag.method_10569("rerollCounter", data.rerollCounter);
            playerTag.method_10569("subProgress0", data.subProgress[0]);
            playerTag.method_10569("subProgress1", data.subProgress[1]);
            // Null food ids are skipped when writing. load turns a missing key into EMPTY, so a
            // null slot comes back as EMPTY after a save and reload.
            if (data.currentFoods[0] != null) playerTag.method_10582("food0", data.currentFoods[0].toString());
            if (data.currentFoods[1] != null) playerTag.method_10582("food1", data.currentFoods[1].toString());
            if (data.previousFoods[0] != null) playerTag.method_10582("prevFood0", data.previousFoods[0].toString());
            if (data.previousFoods[1] != null) playerTag.method_10582("prevFood1", data.previousFoods[1].toString());
            list.add(playerTag);
        }
        nbt.method_10566("players", list);
        return nbt;
    }

    public static SoftHardcoreWorldData load(class_2487 nbt) {
        SoftHardcoreWorldData data = new SoftHardcoreWorldData();
        // Entries of any other tag type are ignored, and a missing key gives an empty list, so no
        // players are loaded.
        class_2499 list = nbt.method_10554("players", 10); // NBT_COMPOUND = 10
        for (int i = 0; i < list.size(); i++) {
            class_2487 playerTag = list.method_10602(i);
            UUID uuid = playerTag.method_25926("uuid");
            PlayerProgressData pData = new PlayerProgressData(
                    playerTag.method_10550("currentMaxHearts"),
                    playerTag.method_10550("rerollCounter"),
                    playerTag.method_10550("subProgress0"),
                    playerTag.method_10550("subProgress1"),
                    playerTag.method_10545("food0") ? new class_2960(playerTag.method_10558("food0")) : PlayerProgressData.EMPTY,
                    playerTag.method_10545("food1") ? new class_2960(playerTag.method_10558("food1")) : PlayerProgressData.EMPTY,
                    playerTag.method_10545("prevFood0") ? new class_2960(playerTag.method_10558("prevFood0")) : PlayerProgressData.EMPTY,
                    playerTag.method_10545("prevFood1") ? new class_2960(playerTag.method_10558("prevFood1")) : PlayerProgressData.EMPTY
            );
            // If two entries share a UUID, the later one replaces the earlier.
            data.playerData.put(uuid, pData);
        }
        return data;
    }
}
