// Stand-in for Minecraft's server world.
package net.minecraft;

public record class_3218(long method_8412) {
}
