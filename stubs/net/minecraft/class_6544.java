// Stand-in for Minecraft's multi-noise climate: the sampler and the point it samples.
package net.minecraft;

public final class class_6544 {

    public static class_6553 method_38116(float temperature, float humidity, float continentalness, float erosion,
            float depth, float weirdness) {
        // Keeps the floats as given, unlike Minecraft, which stores each value as a long scaled by
        // 10000.
        return new class_6553(temperature, humidity, continentalness, erosion, depth, weirdness);
    }

    public record class_6553(float temperature, float humidity, float continentalness, float erosion, float depth,
            float weirdness) {
    }

    public record class_6552(class_6910 temperature, class_6910 humidity, class_6910 continentalness,
            class_6910 erosion, class_6910 depth, class_6910 weirdness) {

        // Takes biome coordinates
        public class_6553 sample(int x, int y, int z) {
            class_6910.class_6914 pos = new class_6910.class_6914(class_5742.method_33101(x), class_5742.method_33101(y),
                    class_5742.method_33101(z));
            return method_38116((float) temperature.method_40464(pos), (float) humidity.method_40464(pos),
                    (float) continentalness.method_40464(pos), (float) erosion.method_40464(pos),
                    (float) depth.method_40464(pos), (float) weirdness.method_40464(pos));
        }
    }
}
