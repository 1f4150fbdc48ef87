// Stand-in for Minecraft 1.20.1's Entity (class_1297): position, rotations, and the sounds it played
// (recorded, not heard).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1297 {
    public double x, y, z;
    public float yaw, pitch, headYaw, bodyYaw;
    public final List<String> sounds = new ArrayList<>();

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_36455() {
        return pitch;
    }

    public float method_5791() {
        return headYaw;
    }

    public float method_43078() {
        return bodyYaw;
    }

    public class_243 method_5720() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public class_2338 method_24515() {
        return class_2338.ofFloored(new class_243(x, y, z));
    }

    /**
     * Stores "id volume pitch" even for a silent entity, unlike Minecraft's Entity, which plays
     * nothing while silent.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        sounds.add(sound.id() + " " + volume + " " + pitch);
    }
}
