// Stand-in for Minecraft 1.20.1's Blocks (class_2246): air, stone, a slab and the blocks the mod names,
// registered as minecraft:<id>.
package net.minecraft;

public final class class_2246 {
    private static final class_238 CUBE = new class_238(0, 0, 0, 1, 1, 1);
    private static final class_238 PLANT = new class_238(0.125, 0, 0.125, 0.875, 0.8125, 0.875);

    public static final class_2248 field_10124 = register("air", "Air", null);
    public static final class_2248 field_10340 = register("stone", "Stone", CUBE);
    /**
     * Only the bottom-half shape exists, unlike Minecraft, where a slab can also be top or double.
     */
    public static final class_2248 STONE_SLAB = register("stone_slab", "Stone Slab", new class_238(0, 0, 0, 1, 0.5, 1));
    public static final class_2248 field_10479 = register("grass", "Grass", PLANT);
    public static final class_2248 field_10214 = register("tall_grass", "Tall Grass", PLANT);
    public static final class_2248 field_10112 = register("fern", "Fern", PLANT);
    public static final class_2248 field_10313 = register("large_fern", "Large Fern", PLANT);
    public static final class_2248 field_10477 = register("snow", "Snow", new class_238(0, 0, 0, 1, 0.125, 1));
    public static final class_2248 field_10382 = register("water", "Water", null);
    public static final class_2248 field_10422 = register("bubble_column", "Bubble Column", null);
    public static final class_2248 field_10164 = register("lava", "Lava", null);
    /**
     * Fire has no outline here, unlike Minecraft, whose fire outline is one sixteenth high.
     */
    public static final class_2248 field_10036 = register("fire", "Fire", null);
    public static final class_2248 field_22089 = register("soul_fire", "Soul Fire", null);
    public static final class_2248 field_10092 = register("magma_block", "Magma Block", CUBE);

    private static class_2248 register(String id, String name, class_238 outline) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", id), new class_2248(name, outline));
    }
}
