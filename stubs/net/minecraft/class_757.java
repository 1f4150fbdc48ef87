// Stand-in for Minecraft 1.20.1's GameRenderer (class_757): holds the camera.
package net.minecraft;

public class class_757 {
    private final class_4184 camera;

    public class_757(class_310 client) {
        camera = new class_4184(client);
    }

    public class_4184 method_19418() {
        return camera;
    }
}
