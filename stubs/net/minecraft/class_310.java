// Stand-in for Minecraft 1.20.1's MinecraftClient (class_310), plain: one per JVM; creating it runs the
// mods' entrypoints. The host members (joinWorld, tick, render, setScreen, pressKey, receiveChat,
// receiveGameMessage, runCommand, chat) drive the game loop by hand and fire the Fabric API events.
package net.minecraft;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.loader.ModLoader;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757(this);
    public final class_315 field_1690 = new class_315();
    public class_239 field_1765;
    public class_437 field_1755;
    public int mouseX, mouseY;
    /** The vanilla chat: lines that reach it, command feedback and errors. */
    public final List<class_2561> chat = new ArrayList<>();
    private final class_1041 window = new class_1041();
    private CommandDispatcher<FabricClientCommandSource> dispatcher;

    private class_310() {
        instance = this;
        ModLoader.startMods();
    }

    public static synchronized class_310 method_1551() {
        return instance != null ? instance : new class_310();
    }

    public class_1041 method_22683() {
        return window;
    }

    public void joinWorld(class_638 world, class_746 player) {
        field_1687 = world;
        field_1724 = player;
        dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null));
    }

    /**
     * Sets field_1765 from a block-only raycast 4.5 blocks along the look vector, then fires only
     * END_CLIENT_TICK; Minecraft also fires START_CLIENT_TICK and sets its crosshair target while
     * rendering, entities included.
     */
    public void method_1574() {
        if (field_1724 != null && field_1687 != null) {
            class_243 eye = field_1773.method_19418().method_19326();
            class_243 end = eye.method_1019(field_1724.method_5720().method_1021(4.5));
            field_1765 = field_1687.method_17742(new class_3959(eye, end, class_3959.class_3960.field_17558,
                    class_3959.class_242.field_1348, field_1724));
        }
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }

    public class_332 render() {
        class_332 context = new class_332();
        // The tick delta passed to listeners is always 0 here, not the partial tick Minecraft
        // passes.
        HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(context, 0));
        if (field_1755 != null) {
            ScreenEvents.beforeRender(field_1755).listeners.forEach(listener -> listener.beforeRender(field_1755, context, mouseX, mouseY, 0));
            field_1755.method_25394(context, mouseX, mouseY, 0);
        }
        return context;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            // Fires only AFTER_INIT, with the 400 by 240 window; unlike Minecraft, no BEFORE_INIT
            // fires, the screen is not initialised and the old screen's removal hook is not
            // called.
            ScreenEvents.AFTER_INIT.listeners.forEach(listener -> listener.afterInit(this, screen, window.method_4486(), window.method_4502()));
        }
    }

    public void pressKey(int keyCode) {
        if (field_1755 != null) {
            field_1755.method_25404(keyCode, 0, 0);
        } else {
            KeyBindingHelper.KEYS.stream().filter(key -> key.code == keyCode).forEach(class_304::press);
        }
    }

    public void receiveChat(class_2561 message) {
        if (ClientReceiveMessageEvents.ALLOW_CHAT.listeners.stream()
                .allMatch(listener -> listener.allowReceiveChatMessage(message, null, null, null, Instant.now()))) {
            chat.add(message);
        }
    }

    public void receiveGameMessage(class_2561 message, boolean overlay) {
        if (ClientReceiveMessageEvents.ALLOW_GAME.listeners.stream()
                .allMatch(listener -> listener.allowReceiveGameMessage(message, overlay))) {
            chat.add(message);
        }
    }

    public void runCommand(String command) {
        FabricClientCommandSource source = new FabricClientCommandSource(this);
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.sendError(class_2561.method_43470(e.getMessage()));
        }
    }
}
