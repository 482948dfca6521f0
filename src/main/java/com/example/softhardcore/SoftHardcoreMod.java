/*
 * Starts the mod on the common side: the config is loaded first, then the networking and event
 * hooks are registered.
 */
package com.example.softhardcore;

import com.example.softhardcore.config.SoftHardcoreConfig;
import com.example.softhardcore.event.SoftHardcoreEvents;
import com.example.softhardcore.network.SoftHardcoreNetworking;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SoftHardcoreMod implements ModInitializer {

    public static final String MODID = "softhardcore";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    @Override
    public void onInitialize() {
        // Config is read before anything else registers, so the static config values are already
        // set when the later registrations run.
        SoftHardcoreConfig.load();
        SoftHardcoreNetworking.register();
        SoftHardcoreEvents.register();
    }
}
