// Stand-in for Minecraft's density function: a value at each block position.
package net.minecraft;

public interface class_6910 {
    double method_40464(class_6914 pos);

    record class_6914(int x, int y, int z) {
    }
}
