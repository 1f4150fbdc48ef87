/*
 * Registers a client-side "sightless" command whose three subcommands change static fields on
 * BlindRenderer and then send the player a message describing the new state. Nothing is added
 * until register() runs, because the command tree is attached inside the client command
 * registration event callback.
 */
package com.branevex;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_2561;

public class SightlessCommand {

    public static void register() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("sightless")
                    .then(ClientCommandManager.literal("toggle").executes(ctx -> {
                        // The flag is flipped first and the reply is chosen from the new value, so
                        // running toggle twice returns to the starting state.
                        BlindRenderer.enabled = !BlindRenderer.enabled;
                        ctx.getSource().sendFeedback(
                                class_2561.method_43470(
                                BlindRenderer.enabled ? "§aSightless enabled" : "§cSightless disabled"));
                        // Returning 1 reports success to Brigadier. The range and players branches
                        // return 1 for the same reason.
                        return 1;
                    }))
                    .then(ClientCommandManager.literal("range")
                            .then(ClientCommandManager.argument("value", IntegerArgumentType.integer(1, 20))
                                    .executes(ctx -> {
                                        int range = IntegerArgumentType.getInteger(ctx, "value");
                                        // IntegerArgumentType.integer(1, 20) rejects values
                                        // outside 1..20 before this lambda runs, so both fields
                                        // only receive values in that range. For example,
                                        // "/sightless range 5" sets both DOT_RANGE_NORMAL and
                                        // DOT_RANGE to 5.
                                        BlindRenderer.DOT_RANGE_NORMAL = range;
                                        BlindRenderer.DOT_RANGE = range;
                                        ctx.getSource().sendFeedback(
                                                class_2561.method_43470(
                                                        "§eDot range set to " + range));
                                        return 1;
                                    })))
                    .then(ClientCommandManager.literal("players").executes(ctx -> {
                        // This uses the same flip-then-report pattern as toggle. The reply calls
                        // the feature "outlines" even though the field is named showPlayerDots.
                        BlindRenderer.showPlayerDots = !BlindRenderer.showPlayerDots;
                        ctx.getSource().sendFeedback(
                                class_2561.method_43470(
                                        BlindRenderer.showPlayerDots ? "§aPlayer outlines enabled"
                                                : "§cPlayer outlines disabled"));
                        return 1;
                    }))
            );
        });
    }
}
