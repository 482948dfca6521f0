/*
 * Sets up the client by registering one receiver for the sync packet, which decodes each payload
 * and stores it in ClientDataCache for the render code.
 */
package com.example.softhardcore.client;

import com.example.softhardcore.network.ClientboundSyncPayload;
import com.example.softhardcore.network.SoftHardcoreNetworking;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class SoftHardcoreClientMod implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // 注册S2C数据包接收器
        ClientPlayNetworking.registerGlobalReceiver(
            SoftHardcoreNetworking.SYNC_PACKET,
            (client, handler, buf, responseSender) -> {
                // The buffer is decoded right away inside the receiver. Only the decoded payload
                // is passed to client.execute, so the cache is written on the client thread.
                ClientboundSyncPayload payload = ClientboundSyncPayload.decode(buf);
                client.execute(() -> ClientDataCache.setData(payload));
            }
        );
    }
}
