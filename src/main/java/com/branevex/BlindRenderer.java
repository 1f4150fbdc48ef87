/*
 * Holds the shared client-side state and drawing code for a blind mode. The parts are per-tick
 * updates of cooldowns and dot range, a HUD of text and bars, and small dots projected onto the
 * screen. The dots sit at the corners of exposed block outlines and of other players' body boxes.
 * tick() counts down feelCooldown and displayTimer, which FeelAbility sets, and picks DOT_RANGE
 * from whether ModItems.BLIND_STICK is held. renderHud reads that state plus CustomChatHud and
 * KnowledgeTracker, while renderDotsPublic starts the dot pass, where every candidate point ends
 * in renderCornerDot.
 */
package com.branevex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class BlindRenderer {

    /**
     * Text drawn just below the screen centre while displayTimer, counted down one per tick in
     * tick(), stays above zero; FeelAbility sets both.
     */
    public static String displayName = "";
    public static int displayTimer = 0;
    /**
     * Ticks left before FeelAbility.feel acts again; also drives the cooldown bar, whose fill is
     * measured against FEEL_COOLDOWN_MAX.
     */
    public static int feelCooldown = 0;
    /**
     * Recomputed each tick from the stack read into held; true only for a non-empty stack whose
     * item KnowledgeTracker does not know.
     */
    public static boolean selectedItemUnknown = false;

    /**
     * Master switch: when false the HUD, dots, black fill and chat capture are skipped, and
     * KnowledgeTracker.isKnown reports every item as known.
     */
    public static boolean enabled = true;
    public static boolean showPlayerDots = true;
    public static final int FEEL_COOLDOWN_MAX = 40;
    public static final int DOT_RANGE_STICK = 10;
    /**
     * DOT_RANGE is the half-width of the block cube scanned around the player, and DOT_RANGE + 1
     * is the distance cut-off for any dot; tick() resets it from the two ranges, so a change to
     * DOT_RANGE_NORMAL takes effect on the next tick.
     */
    public static int DOT_RANGE_NORMAL = 5;
    public static int DOT_RANGE = DOT_RANGE_NORMAL;

    public static final int DOT_SIZE = 2;

    /**
     * Right vector from the last frame whose view was not near-vertical, reused when looking
     * almost straight up or down, where the cross product with world up shrinks toward zero and
     * normalising it would be unstable.
     */
    private static class_243 lastRightDir = new class_243(1, 0, 0);

    /**
     * Runs once per client tick after feel-key handling; both timers stop at zero, and with no
     * player the hand checks are skipped and the previous range and flag stay.
     */
    public static void tick() {
        if (feelCooldown > 0) feelCooldown--;
        if (displayTimer > 0) displayTimer--;
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            // Either of the two stacks checked here being the stick selects DOT_RANGE_STICK.
            boolean holdingStick = client.field_1724.method_6047().method_7909() == ModItems.BLIND_STICK
                    || client.field_1724.method_6079().method_7909() == ModItems.BLIND_STICK;
            DOT_RANGE = holdingStick ? DOT_RANGE_STICK : DOT_RANGE_NORMAL;
            class_1799 held = client.field_1724.method_6047();
            selectedItemUnknown = !held.method_7960() && !KnowledgeTracker.isKnown(held.method_7909());
        }
    }

    public static void updateNearbyBlocks(class_310 client) { }

    // ═══════════ HUD ═══════════

    public static void renderHud(class_332 ctx, class_310 client) {
        // Draws nothing when disabled; otherwise draws the unknown-item box, chat, feel text,
        // cooldown, range label and known count in that order, so later elements cover earlier
        // ones where they overlap.
        if (!enabled) return;
        int sw = client.method_22683().method_4486();
        int sh = client.method_22683().method_4502();

        // Unknown item box
        if (selectedItemUnknown) {
            // An opaque 220-pixel-wide bar centred horizontally from sh-62 to sh-46, with ???
            // centred on it 3 pixels below its top.
            int nameY = sh - 62;
            ctx.method_25294(sw / 2 - 110, nameY, sw / 2 + 110, sh - 46, 0xFF000000);
            String unk = "???";
            ctx.method_51433(client.field_1772, unk, sw / 2 - client.field_1772.method_1727(unk) / 2, nameY + 3, 0xFF666666, false);
        }

        // Custom chat
        renderCustomChat(ctx, client, sw, sh);

        // Feel text
        if (displayTimer > 0 && !displayName.isEmpty()) {
            // The background box spans the text width plus 3 on each side, from 14 to 27 below the
            // centre, with the text at 16; for textW 41 it runs from sw/2-23 to sw/2+23.
            int textW = client.field_1772.method_1727(displayName);
            ctx.method_25294(sw / 2 - textW / 2 - 3, sh / 2 + 14, sw / 2 + textW / 2 + 3, sh / 2 + 27, 0xAA000000);
            ctx.method_51433(client.field_1772, displayName, sw / 2 - textW / 2, sh / 2 + 16, 0xFFFFFFFF, false);
        }

        // Feel cooldown
        if (feelCooldown > 0) {
            // pct is the share of cooldown left, so the white fill grows as the cooldown expires:
            // with 30 of 40 ticks left pct is 0.75 and the fill is (int)(60 * 0.25) = 15 of 60
            // pixels.
            float pct = feelCooldown / (float) FEEL_COOLDOWN_MAX;
            int barW = 60, barH = 4, barX = 6, barY = sh - 16;
            ctx.method_25294(barX, barY, barX + barW, barY + barH, 0xFF333333);
            ctx.method_25294(barX, barY, barX + (int)(barW * (1.0f - pct)), barY + barH, 0xFFFFFFFF);
            ctx.method_51433(client.field_1772, "Feel", barX, barY - 10, 0xFF888888, false);
        } else {
            // The key hint replaces the bar only once the cooldown reaches zero.
            ctx.method_51433(client.field_1772, "[F] Feel", 6, sh - 20, 0xFF555555, false);
        }

        // Enhanced range indicator
        if (DOT_RANGE == DOT_RANGE_STICK) {
            ctx.method_51433(client.field_1772, "Enhanced Range", 6, sh - 32, 0xFF88FFFF, false);
        }

        // Right-aligned with a 5-pixel margin using the measured text width.
        String knownStr = KnowledgeTracker.getKnownCount() + " known";
        int kw = client.field_1772.method_1727(knownStr);
        ctx.method_51433(client.field_1772, knownStr, sw - kw - 5, sh - 20, 0xFF444444, false);
    }

    // ═══════════ DOTS (called from ScreenEvents to render on top of black) ═══════════

    public static void renderDotsPublic(class_332 ctx, class_310 client, int sw, int sh) {
        // Called from a screen's before-render hook right after the black fill, so the dots land
        // on top of it.
        if (!enabled) return;
        renderDots(ctx, client, sw, sh);
    }

    // ═══════════ CUSTOM CHAT ═══════════

    static void renderCustomChat(class_332 ctx, class_310 client, int sw, int sh) {
        // Index 0 is the newest message because CustomChatHud inserts at the front; up to 10 lines
        // stack upward from sh-45 in steps of 11 pixels.
        if (CustomChatHud.messages.isEmpty()) return;
        int lineHeight = 9, padding = 2;
        int maxVisible = Math.min(CustomChatHud.messages.size(), 10);
        int startY = sh - 45;

        for (int i = 0; i < maxVisible; i++) {
            class_2561 message = CustomChatHud.messages.get(i);
            long age = System.currentTimeMillis() - CustomChatHud.timestamps.get(i);
            // Fully opaque for 9 seconds, then fading linearly over one second: at 9500 ms alpha
            // is 0.5, giving 127, and the floor of 30 keeps text faintly visible until
            // CustomChatHud.tick drops it after 10 seconds.
            float alpha = age < 9000 ? 1.0f : 1.0f - Math.min(1.0f, (age - 9000) / 1000f);
            int alphaValue = Math.max(30, (int)(255 * alpha));

            int y = startY - i * (lineHeight + padding);
            int textW = client.field_1772.method_27525(message);
            // The background stays opaque black whatever the text fade.
            ctx.method_25294(0, y - 1, textW + 6, y + lineHeight, 0xFF000000);
            ctx.method_51439(client.field_1772, message, 3, y, (alphaValue << 24) | 0xFFFFFF, false);
        }
    }

    // ═══════════ DOTS ═══════════

    public static boolean shouldSkipDots(class_2680 state) {
        // States matching any of these five blocks get no dots, count as open neighbours when
        // testing exposure, and do not stop the raycast in renderCornerDot.
        return state.method_27852(class_2246.field_10479) || state.method_27852(class_2246.field_10214)
                || state.method_27852(class_2246.field_10112) || state.method_27852(class_2246.field_10313)
                || state.method_27852(class_2246.field_10477);
    }

    /**
     * Neighbour test for exposure: empty states, skip-list states and the two blocks renderDots
     * colours blue all count as see-through, so a solid block beside them still gets dots.
     */
    public static boolean isTransparentForExposed(class_2680 state) {
        return state.method_26215() || shouldSkipDots(state)
                || state.method_27852(class_2246.field_10382) || state.method_27852(class_2246.field_10422);
    }

    /**
     * Scans a cube of (2 * DOT_RANGE + 1)^3 positions, 1331 at range 5 and 9261 at range 10,
     * reading each state and up to six neighbours, then draws other players; nothing is drawn
     * without a player and world.
     */
    static void renderDots(class_332 ctx, class_310 client, int sw, int sh) {
        if (client.field_1724 == null || client.field_1687 == null) return;

        class_243 cameraPos = client.field_1773.method_19418().method_19326();
        class_243 lookDir = client.field_1724.method_5720();
        class_243 worldUp = new class_243(0, 1, 0);

        class_243 rightDir;
        // Absolute dot product of the look direction with world up; above 0.999 the view is nearly
        // vertical.
        double verticalness = Math.abs(lookDir.method_1026(worldUp));
        if (verticalness > 0.999) {
            rightDir = lastRightDir;
        } else {
            rightDir = lookDir.method_1036(worldUp).method_1029();
            lastRightDir = rightDir;
        }
        // Up is derived from right and look, so it tilts with pitch instead of staying world-up,
        // completing the basis the projection uses.
        class_243 upDir = rightDir.method_1036(lookDir).method_1029();

        // Treated as the vertical field of view in degrees, since the horizontal projection
        // multiplies by aspect; at 70 degrees tanHalfFov is about 0.700.
        double fov = client.field_1690.method_41808().method_41753();
        double tanHalfFov = Math.tan(Math.toRadians(fov / 2.0));
        double aspect = (double) sw / sh;

        class_2338 playerPos = client.field_1724.method_24515();

        for (int x = -DOT_RANGE; x <= DOT_RANGE; x++) {
            for (int y = -DOT_RANGE; y <= DOT_RANGE; y++) {
                for (int z = -DOT_RANGE; z <= DOT_RANGE; z++) {
                    class_2338 pos = playerPos.method_10069(x, y, z);
                    class_2680 state = client.field_1687.method_8320(pos);

                    if (state.method_26215() || shouldSkipDots(state)) continue;

                    // A block counts as exposed when any of its six face neighbours passes
                    // isTransparentForExposed; fully buried blocks are skipped, so only surfaces
                    // get dots.
                    boolean exposed = false;
                    for (int[] d : new int[][]{{1,0,0},{-1,0,0},{0,1,0},{0,-1,0},{0,0,1},{0,0,-1}}) {
                        class_2680 neighbor = client.field_1687.method_8320(pos.method_10069(d[0], d[1], d[2]));
                        if (isTransparentForExposed(neighbor)) {
                            exposed = true;
                            break;
                        }
                    }
                    if (!exposed) continue;

                    // Four listed blocks draw orange, the two blocks tested in isWater draw blue,
                    // and all others white.
                    boolean isHot = state.method_27852(class_2246.field_10164) || state.method_27852(class_2246.field_10036)
                            || state.method_27852(class_2246.field_22089) || state.method_27852(class_2246.field_10092);
                    boolean isWater = state.method_27852(class_2246.field_10382) || state.method_27852(class_2246.field_10422);

                    class_265 outline = state.method_26218(client.field_1687, pos);
                    // The outline's bounding box places dots at the real extents of partial
                    // blocks; an empty outline falls back to the full unit cube.
                    class_238 shapeBounds = outline.method_1110() ? new class_238(0, 0, 0, 1, 1, 1) : outline.method_1107();

                    // World-space minimum (b) and maximum (e) corners of the box, added to the
                    // block position.
                    double bx = pos.method_10263() + shapeBounds.field_1323;
                    double by = pos.method_10264() + shapeBounds.field_1322;
                    double bz = pos.method_10260() + shapeBounds.field_1321;
                    double ex = pos.method_10263() + shapeBounds.field_1320;
                    double ey = pos.method_10264() + shapeBounds.field_1325;
                    double ez = pos.method_10260() + shapeBounds.field_1324;

                    List<class_243> dots = new ArrayList<>();
                    dots.add(new class_243(bx, by, bz)); dots.add(new class_243(ex, by, bz));
                    dots.add(new class_243(bx, ey, bz)); dots.add(new class_243(ex, ey, bz));
                    dots.add(new class_243(bx, by, ez)); dots.add(new class_243(ex, by, ez));
                    dots.add(new class_243(bx, ey, ez)); dots.add(new class_243(ex, ey, ez));

                    // Extra midpoint dots for thin/short blocks (e.g. slabs)
                    boolean isShortOrThin = (ey - by) < 0.99 || (ex - bx) < 0.99;
                    // Adds centre points on the bottom and top faces when the height or X width is
                    // under 0.99, so a bottom slab of height 0.5 gets 10 dots; the Z extent is not
                    // tested.
                    if (isShortOrThin) {
                        double cx = (bx + ex) / 2;
                        double cz = (bz + ez) / 2;
                        dots.add(new class_243(cx, by, cz));
                        dots.add(new class_243(cx, ey, cz));
                    }

                    int rgb = isHot ? 0xFF6600 : (isWater ? 0x4488FF : 0xFFFFFF);

                    for (class_243 corner : dots) {
                        renderCornerDot(ctx, corner, cameraPos, lookDir, rightDir, upDir,
                                tanHalfFov, aspect, sw, sh, rgb, client);
                    }
                }
            }
        }

        // Player dots are optional and drawn after all block dots.
        if (!showPlayerDots) return;

        // Each other player in the world yields six boxes of eight corners, all in blue.
        for (class_1657 other : client.field_1687.method_18456()) {
            if (other == client.field_1724) continue;
            for (class_238 part : getPlayerBodyParts(other)) {
                renderBoxDots(ctx, part, cameraPos, lookDir, rightDir, upDir,
                        tanHalfFov, aspect, sw, sh, 0x4488FF, client);
            }
        }
    }

    /**
     * Builds six boxes for head, torso, two arms and two legs from the player's position; arms and
     * legs shift sideways along (cos, sin) of method_43078, by 0.375 for arms and 0.1 for legs,
     * while the torso stays axis-aligned.
     */
    static List<class_238> getPlayerBodyParts(class_1657 player) {
        List<class_238> parts = new ArrayList<>();
        double px = player.method_23317(), py = player.method_23318(), pz = player.method_23321();
        double yawRad = Math.toRadians(player.method_43078());
        double rX = Math.cos(yawRad), rZ = Math.sin(yawRad);

        // Head offset based on where player is looking (head pivots independently from body)
        double headYawRad = Math.toRadians(player.method_5791());
        double headPitchRad = Math.toRadians(player.method_36455());
        // The head box shifts 0.15 along the direction from method_5791 and method_36455; at 0 and
        // 0 the offset is (0, 0, 0.15).
        double headOffsetX = -Math.sin(headYawRad) * Math.cos(headPitchRad) * 0.15;
        double headOffsetY = -Math.sin(headPitchRad) * 0.15;
        double headOffsetZ = Math.cos(headYawRad) * Math.cos(headPitchRad) * 0.15;

        // Head is a 0.5 cube from 1.5 to 2.0 above the feet.
        parts.add(new class_238(px - 0.25 + headOffsetX, py + 1.5 + headOffsetY, pz - 0.25 + headOffsetZ,
                px + 0.25 + headOffsetX, py + 2.0 + headOffsetY, pz + 0.25 + headOffsetZ));
        // Torso is 0.5 in X by 0.25 in Z, from 0.75 to 1.5, and is not turned with yaw.
        parts.add(new class_238(px - 0.25, py + 0.75, pz - 0.125, px + 0.25, py + 1.5, pz + 0.125));
        double raX = px + rX * 0.375, raZ = pz + rZ * 0.375;
        parts.add(new class_238(raX - 0.125, py + 0.75, raZ - 0.125, raX + 0.125, py + 1.5, raZ + 0.125));
        double laX = px - rX * 0.375, laZ = pz - rZ * 0.375;
        parts.add(new class_238(laX - 0.125, py + 0.75, laZ - 0.125, laX + 0.125, py + 1.5, laZ + 0.125));
        // Legs span from the feet to 0.75, 0.25 square each.
        double rlX = px + rX * 0.1, rlZ = pz + rZ * 0.1;
        parts.add(new class_238(rlX - 0.125, py, rlZ - 0.125, rlX + 0.125, py + 0.75, rlZ + 0.125));
        double llX = px - rX * 0.1, llZ = pz - rZ * 0.1;
        parts.add(new class_238(llX - 0.125, py, llZ - 0.125, llX + 0.125, py + 0.75, llZ + 0.125));
        return parts;
    }

    /**
     * Projects the eight corners of a box in the same order renderDots uses for blocks, all in one
     * colour.
     */
    static void renderBoxDots(class_332 ctx, class_238 box, class_243 cameraPos, class_243 lookDir,
                              class_243 rightDir, class_243 upDir, double tanHalfFov, double aspect,
                              int sw, int sh, int rgb, class_310 client) {
        class_243[] corners = {
                new class_243(box.field_1323, box.field_1322, box.field_1321), new class_243(box.field_1320, box.field_1322, box.field_1321),
                new class_243(box.field_1323, box.field_1325, box.field_1321), new class_243(box.field_1320, box.field_1325, box.field_1321),
                new class_243(box.field_1323, box.field_1322, box.field_1324), new class_243(box.field_1320, box.field_1322, box.field_1324),
                new class_243(box.field_1323, box.field_1325, box.field_1324), new class_243(box.field_1320, box.field_1325, box.field_1324)
        };
        for (class_243 corner : corners) {
            renderCornerDot(ctx, corner, cameraPos, lookDir, rightDir, upDir,
                    tanHalfFov, aspect, sw, sh, rgb, client);
        }
    }

    /**
     * Drops points that are too near, beyond DOT_RANGE + 1, hidden behind a block, too far off the
     * look direction or off screen; otherwise fills a 2x2 square whose alpha falls with distance.
     */
    static void renderCornerDot(class_332 ctx, class_243 corner, class_243 cameraPos, class_243 lookDir,
                                class_243 rightDir, class_243 upDir, double tanHalfFov, double aspect,
                                int sw, int sh, int rgb, class_310 client) {
        class_243 toCorner = corner.method_1020(cameraPos);
        double dist = toCorner.method_1033();
        // Distance is measured from the camera, so the cut-off is 6 at normal range; the 0.01
        // floor avoids normalising a near-zero vector.
        if (dist < 0.01 || dist > DOT_RANGE + 1) return;

        // Wall check: raycast to just short of the corner; skip dots hidden behind a block
        class_243 adjusted = corner.method_1019(toCorner.method_1029().method_1021(-0.05));
        class_3959 rayCtx = new class_3959(
                cameraPos, adjusted,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                client.field_1724
        );
        class_3965 rayHit = client.field_1687.method_17742(rayCtx);
        // A block hit hides the dot unless the hit block is on the skip list.
        if (rayHit.method_17783() == class_239.class_240.field_1332) {
            class_2680 hitState = client.field_1687.method_8320(rayHit.method_17777());
            if (!shouldSkipDots(hitState)) return;
        }

        class_243 dir = toCorner.method_1029();
        // Cosine between the point direction and the look direction: at 0.2 or less, about 78
        // degrees off axis or more, the dot is dropped, which also keeps the divisions below well
        // away from zero.
        double dotZ = dir.method_1026(lookDir);
        if (dotZ <= 0.2) return;

        double dotX = dir.method_1026(rightDir);
        double dotY = dir.method_1026(upDir);

        // Right and up components are divided by the forward component and by tanHalfFov, times
        // aspect horizontally, then mapped to 0..sw and 0..sh with y flipped; with sw 854, aspect
        // 1.78, tanHalfFov 0.700, dotX 0.2 and dotZ 0.9, sx is 0.2 / 1.121 * 427 + 427 ≈ 503.
        double sx = (dotX / (dotZ * tanHalfFov * aspect)) * (sw / 2.0) + (sw / 2.0);
        double sy = -(dotY / (dotZ * tanHalfFov)) * (sh / 2.0) + (sh / 2.0);

        if (sx < 0 || sx > sw || sy < 0 || sy > sh) return;

        // Alpha fades linearly to a floor of 0.15: at range 5, a point 3 away gives 1 - 3/6 = 0.5,
        // alpha 127.
        float fade = Math.max(0.15f, 1.0f - (float)(dist / (DOT_RANGE + 1)));
        int alpha = Math.min(255, (int)(255 * fade));
        int color = (alpha << 24) | rgb;

        int ix = (int)sx, iy = (int)sy;
        ctx.method_25294(ix - 1, iy - 1, ix + 1, iy + 1, color);
    }
}
