// Stand-in for Fabric API's FabricClientCommandSource: feedback and errors go to the vanilla chat.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.class_2561;
import net.minecraft.class_310;

public class FabricClientCommandSource {
    private final class_310 client;

    public FabricClientCommandSource(class_310 client) {
        this.client = client;
    }

    public void sendFeedback(class_2561 message) {
        client.chat.add(message);
    }

    public void sendError(class_2561 message) {
        // Unstyled here; Fabric API shows errors red.
        client.chat.add(message);
    }
}
