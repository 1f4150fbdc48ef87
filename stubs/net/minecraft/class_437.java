// Stand-in for Minecraft 1.20.1's Screen (class_437): renders nothing and handles no key by itself.
package net.minecraft;

public class class_437 {
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Never handles a key here; the real Screen closes on Escape and moves focus on Tab.
        return false;
    }
}
