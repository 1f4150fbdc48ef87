// Stand-in for Minecraft 1.20.1's Window (class_1041): only its scaled size, 400 by 240.
package net.minecraft;

public class class_1041 {
    public int method_4486() {
        // Fixed here; the real Window reports its current scaled width.
        return 400;
    }

    public int method_4502() {
        return 240;
    }
}
