// Stand-in for Minecraft 1.20.1's DrawContext (class_332): draws nothing, records each call as one line
// of text ("fill x1 y1 x2 y2 AARRGGBB", "text "..." x y AARRGGBB", "item id x y", "count "..." x y",
// "tooltip "..." x y", "push", "translate x y z", "pop"); dots() counts the 2x2 fills of a colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();
    private final class_4587 matrices = new class_4587(lines);

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        // Recorded as given; the real fill swaps reversed corners, which dots() would miss.
        lines.add(String.format("fill %d %d %d %d %08X", x1, y1, x2, y2, color));
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        lines.add(String.format("text \"%s\" %d %d %08X", text, x, y, color));
        return x + textRenderer.method_1727(text);
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) lines.add("item " + class_7923.field_41178.method_10221(stack.method_7909()) + " " + x + " " + y);
    }

    public void method_51432(class_327 textRenderer, class_1799 stack, int x, int y, String label) {
        if (stack.method_7960() || label == null && stack.method_7947() == 1) return;
        lines.add("count \"" + (label != null ? label : String.valueOf(stack.method_7947())) + "\" " + x + " " + y);
    }

    public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) {
        lines.add("tooltip \"" + text.getString() + "\" " + x + " " + y);
    }

    public long dots(String rgb) {
        return lines.stream().map(line -> line.split(" ")).filter(p -> p[0].equals("fill") && p[5].endsWith(rgb)
                && Integer.parseInt(p[3]) - Integer.parseInt(p[1]) == 2 && Integer.parseInt(p[4]) - Integer.parseInt(p[2]) == 2).count();
    }

    public class_4587 method_51448() {
        return matrices;
    }
}
