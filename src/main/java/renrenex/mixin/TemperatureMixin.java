/*
 * Replaces the result of class_6544.class_6552.sample with a point whose temperature follows bands
 * along z and whose humidity is forced to -1 beyond two pole lines. Continentalness, erosion,
 * depth and weirdness are sampled unchanged through the accessor. Both band calculations share one
 * seeded noiseGenerator and the same sine wave along x, and read RenreNex.CONFIG, which must be
 * loaded before the first sample.
 */
package renrenex.mixin;

import renrenex.RenreNex;
import renrenex.NoiseBiomeBandsGenerator;
import renrenex.WorldSeedHolder;

import net.minecraft.class_5742;
import net.minecraft.class_6544;
import net.minecraft.class_6910;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_6544.class_6552.class)
public class TemperatureMixin {

    /**
     * Injected at HEAD and cancellable, so setting the return value skips the original body and
     * every sample takes this path.
     */
    @Inject(method = "sample", at = @At("HEAD"), cancellable = true)
    public void modifyTemperature(int x, int y, int z, CallbackInfoReturnable<class_6544.class_6553> callbackInfo) {
        // The converted coordinates feed both the noise position and the band formulas, so
        // equatorial_distance is compared against these values, not raw block coordinates.
        int quartX = class_5742.method_33101(x);
        int quartY = class_5742.method_33101(y);
        int quartZ = class_5742.method_33101(z);
        class_6910.class_6914 unblendedNoisePos = new class_6910.class_6914(quartX, quartY, quartZ);

        class_6910 continentalness = ((MultiNoiseSamplerAccessor) this).getContinentalness();
        class_6910 erosion = ((MultiNoiseSamplerAccessor) this).getErosion();
        class_6910 depth = ((MultiNoiseSamplerAccessor) this).getDepth();
        class_6910 weirdness = ((MultiNoiseSamplerAccessor) this).getWeirdness();

        float customTemperature = customTemperatureCalculation(quartX, quartY, quartZ);
        float customHumidity = customHumidityCalculation(quartX, quartY, quartZ);
        float continentalnessValue = (float) continentalness.method_40464(unblendedNoisePos);
        float erosionValue = (float) erosion.method_40464(unblendedNoisePos);
        float depthValue = (float) depth.method_40464(unblendedNoisePos);
        float weirdnessValue = (float) weirdness.method_40464(unblendedNoisePos);

        class_6544.class_6553 newNoiseValuePoint = class_6544.method_38116(customTemperature, customHumidity,
                continentalnessValue, erosionValue, depthValue, weirdnessValue);
        callbackInfo.setReturnValue(newNoiseValuePoint);
    }

    /**
     * Created per sampler instance; the seed is read at construction, and WorldSeedHolder gives
     * 1234 if no server has started yet.
     */
    private final NoiseBiomeBandsGenerator noiseGenerator = new NoiseBiomeBandsGenerator(WorldSeedHolder.getSeed());

    private float customTemperatureCalculation(int x, int y, int z) {

        final double equatorialDistance = RenreNex.CONFIG.equatorial_distance;
        final boolean loopingWorld = RenreNex.CONFIG.looping_world;
        final double scale = 1.0;     // Controls the frequency of the pattern
        final double distortionAmplitude = 30; // The main "distortion" amount (blocks)
        final double waveFrequency = 0.01;     // Frequency of the sine wave
        final double waveAmplitude = 20;

        double temperature;

        double noise = noiseGenerator.getNoise(x, z, scale);

        // Shifts z by up to 20 depending on x, with a period of about 628 units (2π / 0.01).
        double wave = Math.sin(x * waveFrequency) * waveAmplitude;

        double adjustedZ = z + (noise * distortionAmplitude) + wave;

        if (!loopingWorld) {
            if (equatorialDistance == 0) {
                temperature = -1.0;
            } else if (!(z >= -equatorialDistance && z <= 3 * equatorialDistance)) {
                temperature = -1.0;
            } else {
                // asin(sin(t)) folds t into a triangle wave in [-1, 1] with period 4·eqd; with eqd
                // 50000, adjustedZ 0 gives 0, 50000 gives 1, -50000 gives -1 and 150000 gives -1.
                temperature = (2.0 / Math.PI) * Math.asin(Math.sin((Math.PI * adjustedZ) / (2 * equatorialDistance)));
            }
        } else {
            if (equatorialDistance == 0) {
                temperature = -1.0;
            } else {
                // The same triangle wave with no outer cut-off, so the bands repeat along z.
                temperature = (2.0 / Math.PI) * Math.asin(Math.sin((Math.PI * adjustedZ) / (2 * equatorialDistance)));
            }
        }

        return (float) temperature;
    }

    private float customHumidityCalculation(int x, int y, int z) {

        class_6910.class_6914 unblendedNoisePos = new class_6910.class_6914(x, y, z);
        class_6910 humidity = ((MultiNoiseSamplerAccessor) this).getHumidity();

        final double equatorialDistance = RenreNex.CONFIG.equatorial_distance;
        final boolean loopingWorld = RenreNex.CONFIG.looping_world;
        final double scale = 1.0;     // Controls the frequency of the pattern
        final double distortionAmplitude = 30; // The main "distortion" amount (blocks)
        final double waveFrequency = 0.01;     // Frequency of the sine wave
        final double waveAmplitude = 20;


        double noise = noiseGenerator.getNoise(x, z, scale);

        double wave = Math.sin(x * waveFrequency) * waveAmplitude;

        // Pole lines at -eqd and 3·eqd, shifted by the noise and wave terms, unlike the
        // temperature cut-off, which uses plain z.
        double NPoleWaveZ = noise * distortionAmplitude + wave - equatorialDistance;
        double SPoleWaveZ = noise * distortionAmplitude + wave + 3 * equatorialDistance;

        double h;

        if (!loopingWorld) {
            if (equatorialDistance == 0) {
                h = -1.0;
            } else if (z >= SPoleWaveZ || z <= NPoleWaveZ) {
                h = -1.0;
            } else {
                h = humidity.method_40464(unblendedNoisePos);
            }
        } else {
            // Looping mode never cuts humidity, even when equatorial_distance is zero.
            h = humidity.method_40464(unblendedNoisePos);
        }

        return (float) h;
    }

}
