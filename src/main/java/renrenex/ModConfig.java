/*
 * Holds the two world-generation settings that Gson reads from and writes to the JSON config file,
 * each paired with a _comment string that is serialized beside it so the file explains itself.
 */
package renrenex;

public class ModConfig {
    /**
     * Distance in blocks used by the temperature and humidity bands; zero makes every temperature
     * read -1, and every humidity too unless looping_world is true.
     */
    public double equatorial_distance = 50000;

    @SuppressWarnings("unused")
    public String _comment = "Equatorial distance is the distance between the spawn point and the equator, measured in blocks." +
        "The spawn point is located in the northern hemisphere, equidistant between the north pole and the equator." +
        "Since the Minecraft world is immense, the poles are defined as the zones with the lowest possible temperature to the north and south." +
        "Beyond those zones, the temperature remains consistently low until the world border." +
        "You will find the north pole 1 equatorial distance (eqd) north, the equator 1 eqd south, and the south pole 3 eqd south." +
        "Hot biomes will spawn around 1/4 eqd south, and very hot biomes at 1/2 eqd." +
        "In the north, cold biomes begin around 1/5 eqd north, and very cold biomes at 1/2 eqd." +
        "Some references: " +
        "Earth-like: eqd= 10000000, " +
        "Mars-like: eqd= 5000000, " +
        "Moon-like: eqd= 2500000, " +
        "Ceres-like: eqd=750000, " +
        "Default: eqd= 50000, " +
        "very small: eqd= 10000, " +
        "The line: eqd= 100, " +
        "Frostpunk: eqd=0";

    /**
     * When true, the temperature triangle wave repeats with no outer cut-off and humidity is never
     * cut.
     */
    public boolean looping_world = false;

    @SuppressWarnings("unused")
    public String _comment2 = "Set to true if you want the biomes' distribution pattern to loop until world border after the very cold regions";


}
