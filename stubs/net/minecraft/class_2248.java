// Stand-in for Minecraft 1.20.1's Block (class_2248): a display name, an outline box and one state.
package net.minecraft;

public class class_2248 {
    private final String name;
    final class_265 outline;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(String name, class_238 outline) {
        this.name = name;
        this.outline = new class_265(outline);
    }

    public class_5250 method_9518() {
        // A literal name here; the real Block gives a translatable text.
        return class_2561.method_43470(name);
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
