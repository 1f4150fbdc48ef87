/*
 * Wires the client side together. It registers the F key binding and the command, and redirects
 * chat into CustomChatHud while BlindRenderer.enabled. It also draws the HUD and paints a black
 * fill with dots before each screen renders. Each tick it drains feel-key presses before advancing
 * the BlindRenderer and CustomChatHud timers.
 */
package com.branevex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class BraneVexClient implements ClientModInitializer {

    public static class_304 feelKey;

    @Override
    public void onInitializeClient() {

        // Stored in feelKey so the tick handler can poll it.
        feelKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.branevex.feel",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_F,
                "category.branevex"
        ));

        SightlessCommand.register();

        // ── Chat: hide vanilla, show custom ──
        ClientReceiveMessageEvents.ALLOW_CHAT.register((message, sig, sender, params, ts) -> {
            if (BlindRenderer.enabled) {
                CustomChatHud.addMessage(message);
                // Returning false stops the normal display, so while enabled chat appears only in
                // the custom chat.
                return false;
            }
            return true;
        });
        ClientReceiveMessageEvents.ALLOW_GAME.register((message, overlay) -> {
            // Overlay game messages keep their normal path; all others are captured like chat.
            if (BlindRenderer.enabled && !overlay) {
                CustomChatHud.addMessage(message);
                return false;
            }
            return true;
        });

        // ── HUD ──
        HudRenderCallback.EVENT.register((ctx, tickDelta) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null || client.field_1687 == null) return;
            BlindRenderer.renderHud(ctx, client);
        });

        // ── Blackout + dots: drawn before each screen renders ──
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // The hook is attached to each screen at every init and captures that init's scaled
            // size; dots are drawn only here, so they appear only while a screen renders.
            ScreenEvents.beforeRender(screen).register((s, drawContext, mouseX, mouseY, tickDelta) -> {
                if (client.field_1724 == null) return;
                if (!BlindRenderer.enabled) return;
                // Draw black screen behind the screen's contents
                drawContext.method_25294(0, 0, scaledWidth, scaledHeight, 0xFF000000);
                // Draw dots on top of the black
                BlindRenderer.renderDotsPublic(drawContext, client, scaledWidth, scaledHeight);
            });
        });

        // ── Tick ──
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null || client.field_1687 == null) return;
            // Loops until method_1436 returns false so queued presses are consumed; after the
            // first one that sets a cooldown, further calls in the same tick return at once.
            while (feelKey.method_1436()) {
                FeelAbility.feel(client);
            }
            BlindRenderer.updateNearbyBlocks(client);
            // Timers advance after feel, so a fresh cooldown is already counted down once in the
            // same tick.
            BlindRenderer.tick();
            CustomChatHud.tick();
        });
    }
}
