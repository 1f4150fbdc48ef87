/*
 * Records item ids in learn order and answers whether an item is known. Before appending a new id,
 * learn may drop the oldest one, with a chance that steps from 0 below 5 entries up to 0.7 at 20
 * or more, so the list grows ever more slowly; duplicates are ignored.
 */
package com.branevex;

import java.util.LinkedList;

import net.minecraft.class_1792;
import net.minecraft.class_7923;

public class KnowledgeTracker {

    static LinkedList<String> knownItems = new LinkedList<>();

    static float getForgetChance() {
        int size = knownItems.size();
        if (size < 5) return 0.0f;
        if (size < 10) return 0.1f;
        if (size < 15) return 0.3f;
        if (size < 20) return 0.5f;
        return 0.7f;
    }

    public static boolean isKnown(class_1792 item) {
        if (!BlindRenderer.enabled) return true;
        String id = class_7923.field_41178.method_10221(item).toString();
        return knownItems.contains(id);
    }

    public static void learn(String itemId) {
        if (knownItems.contains(itemId)) return;
        float forgetChance = getForgetChance();
        if (Math.random() < forgetChance && !knownItems.isEmpty()) {
            knownItems.removeFirst();
        }
        knownItems.addLast(itemId);
    }

    public static int getKnownCount() {
        return knownItems.size();
    }
}
