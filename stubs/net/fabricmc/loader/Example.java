// The example run of the stand-in host, as the README tells; not part of the mod.
package net.fabricmc.loader;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

public final class Example {

    public static void main(String[] args) {
        class_310 client = class_310.method_1551();
        class_638 world = new class_638();
        world.setBlock(0, 64, 2, class_2246.field_10340);
        world.setBlock(0, 65, 2, class_2246.field_10340);
        world.setBlock(1, 64, 3, class_2246.field_10164);
        class_746 player = new class_746();
        player.x = 0.5;
        player.y = 64;
        player.z = 0.5;
        class_1657 other = new class_1657();
        other.x = 2.5;
        other.y = 64;
        other.z = 4.5;
        world.method_18456().add(player);
        world.method_18456().add(other);
        client.joinWorld(world, player);

        client.pressKey(GLFW.GLFW_KEY_F);
        client.method_1574();
        show("F at the stone ahead", client.render());
        player.yaw = 180;
        for (int tick = 0; tick < 40; tick++) client.method_1574();
        client.pressKey(GLFW.GLFW_KEY_F);
        client.method_1574();
        show("F at empty air after the cooldown", client.render());
        player.yaw = 0;

        client.runCommand("sightless range 8");
        client.runCommand("sightless range 99");
        client.chat.forEach(line -> System.out.println("vanilla chat: " + line.getString()));
        client.receiveChat(class_2561.method_43470("<Alex> hello"));
        show("A chat line", client.render());

        class_1703 handler = new class_1703();
        handler.slots.add(new class_1735(new class_1799(class_7923.field_41178.method_10223(new class_2960("branevex", "blind_stick"))), 80, 80));
        client.mouseX = 88;
        client.mouseY = 88;
        client.method_1507(new class_465<>(handler));
        show("A handled screen holding an unknown item", client.render());
        client.pressKey(GLFW.GLFW_KEY_F);
        show("After F over the item", client.render());
    }

    private static void show(String title, class_332 frame) {
        System.out.println("== " + title);
        frame.lines.stream().filter(line -> !line.startsWith("fill")).forEach(line -> System.out.println("  " + line));
        System.out.println("  dots: " + frame.dots(""));
    }
}
