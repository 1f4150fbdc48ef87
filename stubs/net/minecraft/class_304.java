// Stand-in for Minecraft 1.20.1's KeyBinding (class_304): counts presses of its key and hands them out
// one at a time.
package net.minecraft;

public class class_304 {
    public final String translationKey, category;
    public final int code;
    private int timesPressed;

    /**
     * The key type is not kept; the real KeyBinding builds its key from type and code.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public void press() {
        timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
