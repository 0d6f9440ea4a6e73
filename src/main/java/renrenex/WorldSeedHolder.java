package renrenex;

import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public class WorldSeedHolder {

    /**
     * Returns the overworld seed once RenreNex.SERVER is set; any earlier call gets 1234.
     */
    public static long getSeed() {
        // The server is only set once it has started
        MinecraftServer server = RenreNex.SERVER;

        if (server != null) {
            class_3218 overworld = server.method_30002();
            return overworld.method_8412();  // Retrieve the seed from the overworld
        }
        return 1234;  // Fallback seed if the server is not yet available
    }
}
