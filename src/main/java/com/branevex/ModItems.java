/*
 * Registers two items, each with a maximum stack count of one, under BraneVex.MOD_ID when the
 * class first initialises. registerModItems only logs, but calling it forces that initialisation,
 * so the items exist before tick() compares held items with BLIND_STICK.
 */
package com.branevex;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {

    public static final class_1792 QUESTION_MARK = registerItem("question_mark", new class_1792(new FabricItemSettings().maxCount(1)));
    public static final class_1792 BLIND_STICK = registerItem("blind_stick", new class_1792(new FabricItemSettings().maxCount(1)));

    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(BraneVex.MOD_ID, name), item);
    }

    public static void registerModItems() {
        BraneVex.LOGGER.info("Registering Blind Mod items!");
    }
}
