// Stand-in for Minecraft 1.20.1's Camera (class_4184): at the player's eyes, 1.62 above the feet.
package net.minecraft;

public class class_4184 {
    private final class_310 client;

    class_4184(class_310 client) {
        this.client = client;
    }

    public class_243 method_19326() {
        class_746 player = client.field_1724;
        // Always standing eye height; the real camera follows sneaking and swimming poses.
        return new class_243(player.x, player.y + 1.62, player.z);
    }
}
