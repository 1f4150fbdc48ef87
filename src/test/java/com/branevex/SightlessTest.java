package com.branevex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.*;

/** The jobs as a player runs them: one client per JVM, loaded by the loader stand-in's agent. */
class SightlessTest {
    /**
     * Registered once per JVM, since a static initialiser runs once; the tests use it as an item
     * that starts out unknown.
     */
    static final class_1792 APPLE = class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", "apple"),
            new class_1792(new class_1792.class_1793()));
    /**
     * Static fields initialise in textual order, so the client exists before the registry lookup
     * of ITEMS_AT_START runs.
     */
    static final class_310 CLIENT = class_310.method_1551();
    static final List<class_1792> ITEMS_AT_START = Stream.of("question_mark", "blind_stick")
            .map(name -> class_7923.field_41178.method_10223(new class_2960("branevex", name))).toList();
    final class_310 client = CLIENT;
    class_638 world = new class_638();
    class_746 player = new class_746();

    @BeforeEach
    void reset() {
        BlindRenderer.enabled = BlindRenderer.showPlayerDots = true;
        BlindRenderer.DOT_RANGE_NORMAL = BlindRenderer.DOT_RANGE = 5;
        BlindRenderer.displayName = "";
        BlindRenderer.displayTimer = BlindRenderer.feelCooldown = 0;
        KnowledgeTracker.knownItems.clear();
        CustomChatHud.clear();
        client.chat.clear();
        // Closes any screen a previous test left open, since an open screen changes what render
        // draws.
        client.method_1507(null);
        // Feet at the centre of block (0, 64, 0); the tests place blocks relative to this spot.
        player.x = player.z = 0.5;
        player.y = 64;
        world.method_18456().add(player);
        client.joinWorld(world, player);
    }

    /**
     * All presses come before the one tick, so feel(2) puts two presses between the same pair of
     * ticks.
     */
    void feel(int times) {
        for (int i = 0; i < times; i++) client.pressKey(GLFW.GLFW_KEY_F);
        client.method_1574();
    }

    List<String> frame() {
        return client.render().lines;
    }

    /**
     * Every dot count in these tests is read from a frame made this way, with a new empty screen
     * open.
     */
    class_332 screenFrame() {
        client.method_1507(new class_437());
        return client.render();
    }

    @Test
    void modStartRegistersBothItemsStackingToOne() {
        for (class_1792 item : ITEMS_AT_START) assertEquals(1, item.method_7882());
    }

    @Test
    void clientStartRegistersFeelKeyAndMixin() {
        // Assumes the feel key is the first binding registered in this JVM.
        class_304 key = KeyBindingHelper.KEYS.get(0);
        assertEquals(List.of("key.branevex.feel", GLFW.GLFW_KEY_F, "category.branevex"), List.of(key.translationKey, key.code, key.category));
        // Mixin merges injector handlers into the target class under names with '$' before the
        // handler's own name, so this counts the applied handlers whose names start with "on".
        assertEquals(4, Arrays.stream(class_465.class.getDeclaredMethods()).filter(m -> m.getName().contains("$on")).count());
    }

    @Test
    void feelNamesTheBlockAndIgnoresPressesDuringTheCooldown() {
        // Stone two blocks ahead along +z, one block above the feet.
        world.setBlock(0, 65, 2, class_2246.field_10340);
        feel(1);
        assertEquals(List.of("Stone", 79, 39), List.of(BlindRenderer.displayName, BlindRenderer.displayTimer, BlindRenderer.feelCooldown));
        assertEquals(List.of("minecraft:block.amethyst_block.chime 0.6 1.2"), player.sounds);
        // 38 more ticks take the cooldown from 39 to 1, so both presses of feel(2) still fall
        // inside it and no second chime follows.
        for (int i = 0; i < 38; i++) client.method_1574();
        feel(2);
        client.method_1574();
        assertEquals(1, player.sounds.size());
    }

    @Test
    void feelAtEmptyAirShowsNothingHereWithHalfTheCooldown() {
        feel(1);
        // Half of the stone case on both counts after the same one tick: 39 against 79, and 19
        // against 39.
        assertEquals(List.of("Nothing here...", 39, 19), List.of(BlindRenderer.displayName, BlindRenderer.displayTimer, BlindRenderer.feelCooldown));
        assertEquals(List.of("minecraft:block.amethyst_block.chime 0.2 0.7"), player.sounds);
    }

    @Test
    void hudShowsFeelTextCooldownAndKnownCountOnlyWhileOn() {
        world.setBlock(0, 65, 2, class_2246.field_10340);
        feel(1);
        // After 19 more ticks the cooldown stands at 20, so the felt name, a white fill beside the
        // dimmed Feel label and the known count are drawn.
        for (int i = 0; i < 19; i++) client.method_1574();
        assertTrue(frame().containsAll(List.of("text \"Stone\" 185 136 FFFFFFFF", "fill 6 224 36 228 FFFFFFFF",
                "text \"Feel\" 6 214 FF888888", "text \"0 known\" 353 220 FF444444")));
        // 20 more ticks bring the cooldown to 0, and the prompt naming the key comes back.
        for (int i = 0; i < 20; i++) client.method_1574();
        assertTrue(frame().contains("text \"[F] Feel\" 6 220 FF555555"));
        BlindRenderer.enabled = false;
        assertEquals(List.of(), frame());
    }

    @Test
    void unknownHeldItemIsCoveredUntilFelt() {
        player.mainHand = new class_1799(APPLE);
        client.method_1574();
        // An unknown held item gets a black box with ??? over it.
        assertTrue(frame().containsAll(List.of("fill 90 178 310 194 FF000000", "text \"???\" 191 181 FF666666")));
        // Items are learned by their registry id string.
        KnowledgeTracker.learn("minecraft:apple");
        client.method_1574();
        assertFalse(frame().toString().contains("???"));
        // An empty hand is not covered, even with nothing known.
        player.mainHand = class_1799.field_8037;
        KnowledgeTracker.knownItems.clear();
        client.method_1574();
        assertFalse(frame().toString().contains("???"));
    }

    @Test
    void chatWhileOnGoesToTheCustomChatOnly() {
        // a is chat, b a game message with overlay false, c one with overlay true; the custom list
        // keeps the newest first.
        client.receiveChat(class_2561.method_43470("a"));
        client.receiveGameMessage(class_2561.method_43470("b"), false);
        client.receiveGameMessage(class_2561.method_43470("c"), true);
        BlindRenderer.enabled = false;
        client.receiveChat(class_2561.method_43470("d"));
        assertEquals("[b, a]", CustomChatHud.messages.stream().map(class_2561::getString).toList().toString());
        assertEquals("[c, d]", client.chat.stream().map(class_2561::getString).toList().toString());
    }

    @Test
    void customChatShowsTenKeepsTwentyFadesAndExpires() {
        // 25 messages leave the 20 newest: m24 at index 0, m5 at index 19.
        for (int i = 0; i < 25; i++) CustomChatHud.addMessage(class_2561.method_43470("m" + i));
        assertEquals(20, CustomChatHud.messages.size());
        // m24 is made 9.5 s old, m5 just over 10 s.
        CustomChatHud.timestamps.set(0, System.currentTimeMillis() - 9500);
        CustomChatHud.timestamps.set(19, System.currentTimeMillis() - 10001);
        List<String> lines = frame();
        // Only 10 of the 20 are drawn, newest lowest: m24 at y 195 and m23 11 pixels above it,
        // with m24 at alpha 7F, about half of FF.
        assertEquals(10, lines.stream().filter(l -> l.startsWith("text \"m")).count());
        assertTrue(lines.containsAll(List.of("text \"m24\" 3 195 7FFFFFFF", "text \"m23\" 3 184 FFFFFFFF")));
        // After a tick m5 is gone: index 18 now holds m6 and 19 messages remain.
        client.method_1574();
        assertEquals("m6", CustomChatHud.messages.get(18).getString());
        assertEquals(19, CustomChatHud.messages.size());
    }

    @Test
    void openScreenIsBlackedOutWithBlockAndPlayerDots() {
        world.setBlock(0, 65, 3, class_2246.field_10340);
        class_1657 other = new class_1657();
        other.x = 2.5;
        other.y = 64;
        other.z = 4.5;
        world.method_18456().add(other);
        class_332 frame = screenFrame();
        List<String> lines = frame.lines;
        // The screen's 400 by 240 black fill comes right after the HUD's known count in drawing
        // order.
        assertEquals("fill 0 0 400 240 FF000000", lines.get(lines.indexOf("text \"0 known\" 353 220 FF444444") + 1));
        // One stone yields four white dots; the other player's body yields more than twenty blue
        // ones.
        assertEquals(4, frame.dots("FFFFFF"));
        assertTrue(frame.dots("4488FF") > 20);
    }

    @Test
    void dotsAreHiddenBehindBlocksAndNotDrawnForGrassOrSnow() {
        world.setBlock(0, 65, 3, class_2246.field_10340);
        assertEquals(4, screenFrame().dots("FFFFFF"));
        // The stone at z 5 lies behind the first; the blocks at x 2 and -2 add no dots either, so
        // the count stays at the first stone's four.
        world.setBlock(0, 65, 5, class_2246.field_10340);
        world.setBlock(2, 65, 3, class_2246.field_10479);
        world.setBlock(-2, 65, 3, class_2246.field_10477);
        assertEquals(4, screenFrame().dots("FFFFFF"));
    }

    @Test
    void hotAndWaterBlocksGetColouredDotsAndSlabsMidpoints() {
        world.setBlock(-1, 65, 3, class_2246.field_10092);
        world.setBlock(1, 65, 3, class_2246.field_10382);
        class_332 frame = screenFrame();
        assertEquals(List.of(6L, 8L), List.of(frame.dots("FF6600"), frame.dots("4488FF")));
        world.setBlock(-1, 65, 3, class_2246.STONE_SLAB);
        assertEquals(7 + 1, screenFrame().dots("FFFFFF"), "seven corners in sight and the top midpoint");
    }

    @Test
    void blindStickInEitherHandWidensTheDotRange() {
        // The block's near face at z 7 is 6.5 blocks from the player's z 0.5, beyond the range of
        // 5 that reset sets.
        world.setBlock(0, 65, 7, class_2246.field_10340);
        client.method_1574();
        assertEquals(0, screenFrame().dots("FFFFFF"));
        // The off hand alone is enough; the main hand stays empty.
        player.offHand = new class_1799(ModItems.BLIND_STICK);
        client.method_1574();
        class_332 frame = screenFrame();
        assertTrue(frame.lines.contains("text \"Enhanced Range\" 6 208 FF88FFFF"));
        assertEquals(4, frame.dots("FFFFFF"));
    }

    @Test
    void toggleFlipsBlindModeWithFeedback() {
        // Each toggle reports to vanilla chat with a colour code: §c for off, §a for on.
        client.runCommand("sightless toggle");
        assertFalse(BlindRenderer.enabled);
        client.runCommand("sightless toggle");
        assertTrue(BlindRenderer.enabled);
        assertEquals("[§cSightless disabled, §aSightless enabled]", client.chat.stream().map(class_2561::getString).toList().toString());
    }

    @Test
    void rangeSetsTheNormalRangeAndRefusesValuesOutsideOneToTwenty() {
        // The bounds are inclusive: 20 is taken, while 0 and 21 fail the argument parse and their
        // messages reach vanilla chat.
        client.runCommand("sightless range 20");
        // After this tick DOT_RANGE has followed the new normal range, and both fields read 20 at
        // the end.
        client.method_1574();
        client.runCommand("sightless range 0");
        client.runCommand("sightless range 21");
        assertEquals(List.of(20, 20), List.of(BlindRenderer.DOT_RANGE_NORMAL, BlindRenderer.DOT_RANGE));
        assertEquals("[§eDot range set to 20, Integer 0 is below the minimum 1, Integer 21 is above the maximum 20]",
                client.chat.stream().map(class_2561::getString).toList().toString());
    }

    @Test
    void playersCommandHidesPlayerDots() {
        class_1657 other = new class_1657();
        other.z = 4;
        world.method_18456().add(other);
        // reset turned player dots on, so one run of the command turns them off.
        client.runCommand("sightless players");
        assertEquals(0, screenFrame().dots("4488FF"));
        assertEquals("§cPlayer outlines disabled", client.chat.get(0).getString());
    }

    @Test
    void headBoxLeansTowardTheLook() {
        class_1657 other = new class_1657();
        class_238 head = BlindRenderer.getPlayerBodyParts(other).get(0);
        // With headYaw 0 the midpoint of field_1321 and field_1324 is 0.15; at 90 the 0.15 offset
        // moves to the other pair of bounds and flips sign.
        assertEquals(0.15, (head.field_1321 + head.field_1324) / 2, 1e-9);
        other.headYaw = 90;
        head = BlindRenderer.getPlayerBodyParts(other).get(0);
        assertEquals(-0.15, (head.field_1323 + head.field_1320) / 2, 1e-9);
    }

    @Test
    void containerItemsAreUnknownUntilFelt() {
        class_1703 handler = new class_1703();
        // Three apples in a slot at 80, 80; the mouse at 88, 88 lies inside its 16-pixel square.
        handler.slots.add(new class_1735(new class_1799(APPLE, 3), 80, 80));
        client.mouseX = client.mouseY = 88;
        client.method_1507(new class_465<>(handler));
        assertTrue(frame().containsAll(List.of("item branevex:question_mark 80 80", "count \"3\" 80 80", "tooltip \"??? [F] Feel to identify\" 88 88")));
        // With a screen open the press acts at once, with no tick, so the timer shows its full 80,
        // against 79 after the tick in feel(1).
        client.pressKey(GLFW.GLFW_KEY_F);
        assertEquals(List.of("Felt: item.minecraft.apple (1 known)", 80), List.of(BlindRenderer.displayName, BlindRenderer.displayTimer));
        assertEquals(List.of("minecraft:block.amethyst_block.chime 0.6 1.4"), player.sounds);
        assertTrue(frame().containsAll(List.of("item minecraft:apple 80 80", "tooltip \"item.minecraft.apple\" 88 88")));
        // Feeling a known item again gives half that timer, 40.
        client.pressKey(GLFW.GLFW_KEY_F);
        assertEquals(List.of("item.minecraft.apple (already known)", 40), List.of(BlindRenderer.displayName, BlindRenderer.displayTimer));
        // The item on the cursor is unknown too, so it is drawn as a question mark on a black
        // square at the mouse position less 8.
        handler.cursorStack = new class_1799(ModItems.BLIND_STICK);
        assertTrue(frame().containsAll(List.of("fill 79 79 97 97 FF000000", "item branevex:question_mark 80 80")));
        BlindRenderer.enabled = false;
        assertFalse(frame().toString().contains("question_mark"));
    }

    @Test
    void forgetChanceGrowsWithTheKnownList() {
        StringBuilder chances = new StringBuilder();
        // Each pass reads the chance before adding an item, so size is the list length at each
        // read; the chance steps every five items: 0 below 5, then 0.1, 0.3, 0.5, and 0.7 at 20.
        for (int size = 0; size <= 20; size++, KnowledgeTracker.knownItems.add("item" + size)) {
            chances.append(KnowledgeTracker.getForgetChance()).append(' ');
        }
        assertEquals("0.0 0.0 0.0 0.0 0.0 0.1 0.1 0.1 0.1 0.1 0.3 0.3 0.3 0.3 0.3 0.5 0.5 0.5 0.5 0.5 0.7 ", chances.toString());
    }
}
