// Stand-in for Minecraft's biome coordinates.
package net.minecraft;

public final class class_5742 {
    // A biome (quarter) coordinate to a block coordinate
    public static int method_33101(int biomeCoordinate) {
        return biomeCoordinate << 2;
    }
}
