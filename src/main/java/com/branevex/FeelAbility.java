/*
 * Handles one feel-key press: unless on cooldown, it checks the hit result in client.field_1765. A
 * block hit puts that block's name into BlindRenderer.displayName for 80 ticks with the full
 * 40-tick cooldown. A miss or non-block hit shows a fixed line for 40 ticks with a 20-tick
 * cooldown. Both branches play the same sound with different arguments.
 */
package com.branevex;

import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3965;

public class FeelAbility {

    public static void feel(class_310 client) {
        if (BlindRenderer.feelCooldown > 0) return;
        if (client.field_1724 == null || client.field_1687 == null) return;

        class_239 hit = client.field_1765;

        if (hit != null && hit.method_17783() == class_239.class_240.field_1332) {
            class_3965 blockHit = (class_3965) hit;
            class_2680 state = client.field_1687.method_8320(blockHit.method_17777());
            String blockName = state.method_26204().method_9518().getString();

            BlindRenderer.displayName = blockName;
            BlindRenderer.displayTimer = 80;
            BlindRenderer.feelCooldown = BlindRenderer.FEEL_COOLDOWN_MAX;

            client.field_1724.method_5783(class_3417.field_26980, 0.6f, 1.2f);
        } else {
            BlindRenderer.displayName = "Nothing here...";
            BlindRenderer.displayTimer = 40;
            BlindRenderer.feelCooldown = BlindRenderer.FEEL_COOLDOWN_MAX / 2;
            client.field_1724.method_5783(class_3417.field_26980, 0.2f, 0.7f);
        }
    }
}
