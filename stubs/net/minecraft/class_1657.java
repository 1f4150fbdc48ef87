// Stand-in for Minecraft 1.20.1's PlayerEntity (class_1657): a player with a main and an off hand.
package net.minecraft;

public class class_1657 extends class_1297 {
    public class_1799 mainHand = class_1799.field_8037;
    public class_1799 offHand = class_1799.field_8037;

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }
}
