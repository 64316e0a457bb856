// Stand-in for Minecraft's entity.
package net.minecraft;

import java.util.Set;

public class class_1297 {
    public final class_1299<?> type;
    public class_1937 world;
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    /**
     * Always true here; Minecraft's method_5805 turns false once the entity is removed.
     */
    public boolean method_5805() {
        return true;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /**
     * Fixed at 1.8; Minecraft's comes from the entity's dimensions.
     */
    public float method_17682() {
        return 1.8f;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        return true;
    }
}
