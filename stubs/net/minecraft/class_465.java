// Stand-in for Minecraft 1.20.1's HandledScreen (class_465): draws its slots, notes the slot under the
// mouse, draws the cursor stack, then the hovered item's name as a tooltip.
package net.minecraft;

public class class_465<T extends class_1703> extends class_437 {
    private final T handler;
    protected class_1735 field_2787;

    public class_465(T handler) {
        this.handler = handler;
    }

    public T method_17577() {
        return handler;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        field_2787 = null;
        for (class_1735 slot : handler.slots) {
            method_2385(context, slot);
            // Slot coordinates count as screen coordinates with no one-pixel border, unlike
            // Minecraft's hover test.
            if (mouseX >= slot.field_7873 && mouseX < slot.field_7873 + 16
                    && mouseY >= slot.field_7872 && mouseY < slot.field_7872 + 16) {
                field_2787 = slot;
            }
        }
        context.method_51427(handler.method_34255(), mouseX - 8, mouseY - 8);
        method_2380(context, mouseX, mouseY);
    }

    private void method_2385(class_332 context, class_1735 slot) {
        context.method_51427(slot.method_7677(), slot.field_7873, slot.field_7872);
        context.method_51432(class_310.method_1551().field_1772, slot.method_7677(), slot.field_7873, slot.field_7872, null);
    }

    /**
     * Draws only the item's name, unlike Minecraft, which draws the stack's full tooltip lines.
     */
    protected void method_2380(class_332 context, int x, int y) {
        if (handler.method_34255().method_7960() && field_2787 != null && field_2787.method_7681()) {
            context.method_51438(class_310.method_1551().field_1772, field_2787.method_7677().method_7909().method_7848(), x, y);
        }
    }
}
