// Stand-in for Minecraft 1.20.1's ClientWorld (class_638): block states in a map (air elsewhere), the
// players, and a raycast that steps along the segment to the first outline box it enters.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_638 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1657> players = new ArrayList<>();

    public void setBlock(int x, int y, int z, class_2248 block) {
        blocks.put(new class_2338(x, y, z), block.method_9564());
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public List<class_1657> method_18456() {
        return players;
    }

    public class_3965 method_17742(class_3959 context) {
        class_243 segment = context.end.method_1020(context.start);
        // Samples 100 points per block of length, so a box thinner than about 0.01 can be missed;
        // Minecraft walks block faces exactly and consults the fluid setting.
        int steps = Math.max(1, (int) Math.ceil(segment.method_1033() * 100));
        for (int i = 0; i <= steps; i++) {
            class_243 point = context.start.method_1019(segment.method_1021(i / (double) steps));
            class_2338 pos = class_2338.ofFloored(point);
            class_265 outline = method_8320(pos).method_26218(this, pos);
            if (outline.method_1110()) continue;
            class_238 box = outline.method_1107();
            double x = point.x - pos.x(), y = point.y - pos.y(), z = point.z - pos.z();
            if (x >= box.field_1323 && x <= box.field_1320 && y >= box.field_1322 && y <= box.field_1325
                    && z >= box.field_1321 && z <= box.field_1324) {
                return new class_3965(class_239.class_240.field_1332, pos);
            }
        }
        return new class_3965(class_239.class_240.field_1333, class_2338.ofFloored(context.end));
    }
}
