/*
 * Masks items in container screens that KnowledgeTracker does not report as known. In their slots
 * it draws a question-mark item, keeping stack counts above one. It replaces their tooltip with a
 * prompt and draws a question mark over an unknown item held on the cursor. Pressing F over an
 * occupied slot records that item with KnowledgeTracker.learn and posts a notice through
 * BlindRenderer.displayName and displayTimer. The slot and tooltip hooks run regardless of
 * BlindRenderer.enabled, while the cursor overlay only runs when it is set.
 */
package com.branevex.mixin;

import com.branevex.BlindRenderer;
import com.branevex.KnowledgeTracker;
import com.branevex.ModItems;

import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_465;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_465.class)
public abstract class HandledScreenMixin {

    /**
     * This field is shadowed from the target screen and can be null, so the key and tooltip hooks
     * check it before reading the slot.
     */
    @Shadow
    protected class_1735 field_2787;

    @Inject(method = "keyPressed", at = @At("HEAD"))
    private void onKeyPressed(int keyCode, int scanCode, int modifiers,
                              CallbackInfoReturnable<Boolean> cir) {
        // The hook is injected at HEAD and never cancels, so the screen's own key handling still
        // runs for F as well as for every other key.
        if (keyCode != GLFW.GLFW_KEY_F) return;

        // Slot under the cursor is the focused slot field already
        if (field_2787 != null && field_2787.method_7681()) {
            class_1792 item = field_2787.method_7677().method_7909();
            String itemId  = class_7923.field_41178.method_10221(item).toString();
            String itemName = item.method_7848().getString();

            // An unknown item is learned and gets a longer notice (80) that shows the updated
            // known count, plus a sound when a player exists. An already known item only gets a
            // shorter notice (40).
            if (!KnowledgeTracker.isKnown(item)) {
                KnowledgeTracker.learn(itemId);
                BlindRenderer.displayName  = "Felt: " + itemName + " (" + KnowledgeTracker.getKnownCount() + " known)";
                BlindRenderer.displayTimer = 80;

                class_310 client = class_310.method_1551();
                if (client.field_1724 != null) {
                    client.field_1724.method_5783(class_3417.field_26980, 0.6f, 1.4f);
                }
            } else {
                BlindRenderer.displayName  = itemName + " (already known)";
                BlindRenderer.displayTimer = 40;
            }
        }
    }

    @Inject(method = "drawSlot", at = @At("HEAD"), cancellable = true)
    private void onDrawSlot(class_332 context, class_1735 slot, CallbackInfo ci) {
        // Empty slots return early and are drawn by the original method.
        if (!slot.method_7681()) return;
        class_1792 item = slot.method_7677().method_7909();
        if (!KnowledgeTracker.isKnown(item)) {
            // The original draw is cancelled before the substitute is drawn, so the real item
            // never appears. Known items skip this block and render normally.
            ci.cancel();
            // Render the question mark for this slot instead
            class_1799 qStack = new class_1799(ModItems.QUESTION_MARK);
            context.method_51427(qStack, slot.field_7873, slot.field_7872);
            // Show stack count even for hidden items (like Minecraft does)
            int count = slot.method_7677().method_7947();
            // A count of 1 draws no number. For example, a hidden stack of 32 shows "32" over the
            // question mark.
            if (count > 1) {
                class_310 client = class_310.method_1551();
                context.method_51432(client.field_1772, qStack, slot.field_7873, slot.field_7872, String.valueOf(count));
            }
        }
    }

    @Inject(method = "drawMouseoverTooltip", at = @At("HEAD"), cancellable = true)
    private void onDrawTooltip(class_332 context, int x, int y, CallbackInfo ci) {
        // The tooltip is only replaced when the slot is non-null, occupied and unknown. In every
        // other case the normal tooltip is drawn.
        if (field_2787 != null && field_2787.method_7681()
                && !KnowledgeTracker.isKnown(field_2787.method_7677().method_7909())) {
            ci.cancel();
            class_310 client = class_310.method_1551();
            context.method_51438(client.field_1772,
                    class_2561.method_43470("??? [F] Feel to identify"), x, y);
        }
    }

    // Draw a question mark over any item on the cursor that hasn't been felt yet
    @Inject(method = "render", at = @At("TAIL"))
    private void onRenderTail(class_332 context, int mouseX, int mouseY,
                              float delta, CallbackInfo ci) {
        // This is the only hook in this class gated by BlindRenderer.enabled. When it is disabled,
        // an unknown cursor item is drawn normally while its slot and tooltip stay masked.
        if (!BlindRenderer.enabled) return;
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        // The cast through Object lets the mixin refer to itself as the target screen type.
        class_465<?> self = (class_465<?>)(Object) this;
        class_1799 cursor = self.method_17577().method_34255();
        if (cursor == null || cursor.method_7960()) return;
        if (KnowledgeTracker.isKnown(cursor.method_7909())) return;

        // Item centered on cursor (items are 16x16)
        int ix = mouseX - 8, iy = mouseY - 8;

        // The push here must stay paired with the pop at the end so that the depth offset does not
        // leak into later drawing.
        context.method_51448().method_22903();
        context.method_51448().method_46416(0, 0, 400); // drawn on top of everything

        // Dark 18x18 background so it reads as a slot
        context.method_25294(ix - 1, iy - 1, ix + 17, iy + 17, 0xFF000000);
        context.method_51427(new class_1799(ModItems.QUESTION_MARK), ix, iy);

        context.method_51448().method_22909();
    }
}
