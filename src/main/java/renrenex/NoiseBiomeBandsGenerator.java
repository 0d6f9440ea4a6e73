/*
 * Wraps one seeded class_3756 source; getNoise multiplies x and z by scale and samples at height
 * zero.
 */
package renrenex;

import net.minecraft.class_3756;
import net.minecraft.class_5820;

public class NoiseBiomeBandsGenerator {
    private final class_3756 noise;

    public NoiseBiomeBandsGenerator(long seed) {
        noise = new class_3756(new class_5820(seed));

    }

    public double getNoise(double x, double z, double scale) {
        return noise.method_33658(x * scale, 0.0, z * scale);
    }
}
