// Stand-in for Minecraft's random source seeded with a long.
package net.minecraft;

import java.util.Random;

public class class_5820 extends Random {
    public class_5820(long seed) {
        super(seed);
    }
}
