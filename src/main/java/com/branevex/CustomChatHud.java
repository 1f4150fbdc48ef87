/*
 * Keeps received messages and their arrival times in two parallel lists, newest at index 0, for
 * BlindRenderer.renderCustomChat to draw. Every insertion and removal touches both lists at the
 * same index so they stay aligned; addMessage caps them at MAX and tick drops entries older than
 * LIFETIME.
 */
package com.branevex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

public class CustomChatHud {

    public static final List<class_2561> messages = new ArrayList<>();
    public static final List<Long> timestamps = new ArrayList<>();
    public static final int MAX = 20;
    public static final long LIFETIME = 10000; // 10 seconds

    public static void addMessage(class_2561 message) {
        messages.add(0, message);
        timestamps.add(0, System.currentTimeMillis());
        // Trim excess
        while (messages.size() > MAX) {
            messages.remove(messages.size() - 1);
            timestamps.remove(timestamps.size() - 1);
        }
    }

    // Called every tick to remove expired messages
    public static void tick() {
        long now = System.currentTimeMillis();
        // Walks backwards so each removal does not shift the indices still to be checked.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (now - timestamps.get(i) > LIFETIME) {
                messages.remove(i);
                timestamps.remove(i);
            }
        }
    }

    public static void clear() {
        messages.clear();
        timestamps.clear();
    }
}
