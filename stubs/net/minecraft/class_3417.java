// Stand-in for Minecraft 1.20.1's SoundEvents (class_3417): the one sound the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_26980 = new class_3414(new class_2960("minecraft", "block.amethyst_block.chime"));
}
