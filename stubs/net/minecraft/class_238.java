// Stand-in for Minecraft's box.
package net.minecraft;

public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    boolean contains(class_1297 e) {
        // Max bounds count as inside here; Minecraft's box excludes them.
        return e.x >= minX && e.x <= maxX && e.y >= minY && e.y <= maxY && e.z >= minZ && e.z <= maxZ;
    }
}
