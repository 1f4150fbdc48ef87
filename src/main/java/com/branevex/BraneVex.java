/*
 * Common initialiser: calling ModItems.registerModItems forces that class to initialise, so its
 * item fields register before the log line; LOGGER is shared.
 */
package com.branevex;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BraneVex implements ModInitializer {
    public static final String MOD_ID = "branevex";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModItems.registerModItems();
        LOGGER.info("Blind Mod initialized!");
    }
}
