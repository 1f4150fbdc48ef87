// Stand-in for Minecraft 1.20.1's MatrixStack (class_4587): records its calls in its DrawContext's lines.
package net.minecraft;

import java.util.List;

public class class_4587 {
    private final List<String> lines;

    class_4587(List<String> lines) {
        this.lines = lines;
    }

    public void method_22903() {
        lines.add("push");
    }

    public void method_46416(float x, float y, float z) {
        lines.add("translate " + x + " " + y + " " + z);
    }

    public void method_22909() {
        lines.add("pop");
    }
}
