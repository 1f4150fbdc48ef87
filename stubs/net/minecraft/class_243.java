// Stand-in for Minecraft 1.20.1's Vec3d (class_243): an immutable 3D vector.
package net.minecraft;

public class class_243 {
    public final double x, y, z;

    public class_243(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_243 method_1019(class_243 other) {
        return new class_243(x + other.x, y + other.y, z + other.z);
    }

    public class_243 method_1020(class_243 other) {
        return new class_243(x - other.x, y - other.y, z - other.z);
    }

    public class_243 method_1021(double factor) {
        return new class_243(x * factor, y * factor, z * factor);
    }

    public double method_1026(class_243 other) {
        return x * other.x + y * other.y + z * other.z;
    }

    public class_243 method_1036(class_243 other) {
        return new class_243(y * other.z - z * other.y, z * other.x - x * other.z, x * other.y - y * other.x);
    }

    public class_243 method_1029() {
        double length = method_1033();
        return length < 1.0E-4 ? new class_243(0, 0, 0) : method_1021(1 / length);
    }

    public double method_1033() {
        return Math.sqrt(method_1026(this));
    }
}
