// Stand-in for Fabric Loader's FabricLoader: the config folder is config/ under the game directory.
package net.fabricmc.loader.api;

import java.io.File;
import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        File dir = new File("config");
        dir.mkdirs();
        return dir.toPath();
    }
}
