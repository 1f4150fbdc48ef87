// Stand-in for Minecraft 1.20.1's ClientPlayerEntity (class_746): the player this client controls.
package net.minecraft;

public class class_746 extends class_1657 {
}
