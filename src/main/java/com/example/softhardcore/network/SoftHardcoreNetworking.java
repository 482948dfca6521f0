/*
 * Packs one player's PlayerProgressData and two SoftHardcoreConfig limits into a buffer and sends
 * it on SYNC_PACKET. The write order is the wire format: the client must read six ints, then two
 * method_10812 values, then two ints, in exactly this order.
 */
package com.example.softhardcore.network;

import com.example.softhardcore.config.SoftHardcoreConfig;
import com.example.softhardcore.data.PlayerProgressData;
import com.example.softhardcore.food.FoodPoolManager;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Sends player progress data from server → client so the inventory screen can show the
 * tracked foods and reroll progress.
 */
public class SoftHardcoreNetworking {

    /**
     * The client must listen on this same namespace and path, or the packet is not handled.
     */
    public static final class_2960 SYNC_PACKET = new class_2960("softhardcore", "sync");

    /**
     * Does nothing, because this side only sends.
     */
    public static void register() {
    }

    public static void syncToClient(class_3222 player, PlayerProgressData data) {
        // Null slots become EMPTY so that neither the buffer write nor getRequiredAmount receives
        // null.
        class_2960 food0 = data.currentFoods[0] != null ? data.currentFoods[0] : PlayerProgressData.EMPTY;
        class_2960 food1 = data.currentFoods[1] != null ? data.currentFoods[1] : PlayerProgressData.EMPTY;

        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(data.currentMaxHearts);
        buf.writeInt(data.rerollCounter);
        buf.writeInt(SoftHardcoreConfig.REROLLS_PER_HEART);
        buf.writeInt(SoftHardcoreConfig.MAX_HEARTS);
        buf.writeInt(data.subProgress[0]);
        buf.writeInt(data.subProgress[1]);

        buf.method_10812(food0);
        buf.method_10812(food1);
        // Computed from the substituted values, so an empty slot still sends a number.
        buf.writeInt(FoodPoolManager.getRequiredAmount(food0));
        buf.writeInt(FoodPoolManager.getRequiredAmount(food1));

        // Goes only to this player's connection.
        ServerPlayNetworking.send(player, SYNC_PACKET, buf);
    }
}
