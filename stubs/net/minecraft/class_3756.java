// Stand-in for Minecraft's noise: in [-1, 1], three waves whose directions and phases come from the seed.
package net.minecraft;

public class class_3756 {
    private final double[] waves = new double[12];

    public class_3756(class_5820 random) {
        for (int i = 0; i < waves.length; i++) {
            waves[i] = random.nextDouble() * 2 - 1;
        }
    }

    public double method_33658(double x, double y, double z) {
        double value = 0;
        for (int i = 0; i < waves.length; i += 4) {
            value += Math.sin(waves[i] * x + waves[i + 1] * y + waves[i + 2] * z + waves[i + 3] * Math.PI) / 3;
        }
        return value;
    }
}
