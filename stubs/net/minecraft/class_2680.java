// Stand-in for Minecraft 1.20.1's BlockState (class_2680): the state of a block, here just the block.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public class_2248 method_26204() {
        return block;
    }

    public class_265 method_26218(class_638 world, class_2338 pos) {
        return block.outline;
    }
}
