// Stand-in for Minecraft 1.20.1's Slot (class_1735): a stack at a place on the screen.
package net.minecraft;

public class class_1735 {
    public final int field_7873, field_7872;
    private final class_1799 stack;

    public class_1735(class_1799 stack, int x, int y) {
        this.stack = stack;
        field_7873 = x;
        field_7872 = y;
    }

    public boolean method_7681() {
        return !stack.method_7960();
    }

    public class_1799 method_7677() {
        // The stack given at construction; the real Slot reads its inventory each time.
        return stack;
    }
}
