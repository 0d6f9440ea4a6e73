/*
 * Launches the mod in a child JVM inside a temporary game directory, optionally writing a config
 * file first, and checks the climate values the server prints. The first argument after the config
 * is the world seed and each later one an x,z block position; climate pulls the temperature and
 * humidity printed for one z out of the output.
 */
package renrenex;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each run starts the mod as users do, in its own JVM, in a fresh game directory
class StartTest {
    @TempDir
    Path gameDir;

    /**
     * A null config leaves no file, so the mod must create one; any other string, even an empty
     * one, is written as the file.
     */
    private String start(String config, String... args) throws Exception {
        if (config != null) {
            Files.writeString(Files.createDirectories(gameDir.resolve("config")).resolve("natural-temperature.json"), config);
        }
        ProcessBuilder builder = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.impl.launch.knot.Knot");
        builder.command().addAll(List.of(args));
        Process process = builder.directory(gameDir.toFile()).redirectErrorStream(true).start();
        // All output is read before waiting, so the child cannot stall on a full pipe; a non-zero
        // exit fails the test and shows that output.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    // Temperature and humidity printed at z
    private static float[] climate(String output, int z) {
        // For z=0 the pattern needs " z=0 ", so it skips the line for z=50000; the lazy groups
        // stop at the commas after temperature and humidity in the printed point.
        Matcher matcher = Pattern.compile(" z=" + z + " .*?temperature=(.+?), humidity=(.+?),").matcher(output);
        assertTrue(matcher.find(), output);
        return new float[] {Float.parseFloat(matcher.group(1)), Float.parseFloat(matcher.group(2))};
    }

    @Test
    void configIsWrittenWithDefaultsAndAnEmptyOneGivesThem() throws Exception {
        assertTrue(start(null, "1").contains("Hello Fabric world!"));
        String written = Files.readString(gameDir.resolve("config/natural-temperature.json"));
        assertTrue(written.contains("\"equatorial_distance\": 50000.0,") && written.contains("\"looping_world\": false"));
        assertTrue(climate(start("", "1", "0,50000"), 50000)[0] > 0.99);
    }

    @Test
    void temperatureFollowsLatitudeInBands() throws Exception {
        String output = start(null, "1", "0,-60000", "0,0", "0,50000", "0,200000");
        assertArrayEquals(new float[] {-1, -1}, climate(output, -60000));
        assertEquals(0, climate(output, 0)[0], 0.01);
        assertTrue(climate(output, 50000)[0] > 0.99);
        assertArrayEquals(new float[] {-1, -1}, climate(output, 200000));
        assertNotEquals(-1, climate(output, 0)[1]);
    }

    @Test
    void loopingWorldGoesOnBeyondTheSouthPole() throws Exception {
        // A position past the south pole is expected to have a temperature near 0 here, not the
        // cold -1 it gets in a world that does not loop.
        float[] climate = climate(start("{\"looping_world\": true}", "1", "0,200000"), 200000);
        assertEquals(0, climate[0], 0.01);
        assertNotEquals(-1, climate[1]);
    }

    @Test
    void noEquatorialDistanceIsColdEverywhere() throws Exception {
        assertArrayEquals(new float[] {-1, -1}, climate(start("{\"equatorial_distance\": 0}", "1", "0,0"), 0));
    }

    @Test
    void worldSeedMovesTheBandEdges() throws Exception {
        String config = "{\"equatorial_distance\": 100}";
        assertNotEquals(climate(start(config, "1", "0,0"), 0)[0], climate(start(config, "2", "0,0"), 0)[0]);
    }
}
