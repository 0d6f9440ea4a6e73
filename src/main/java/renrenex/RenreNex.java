/*
 * Mod entrypoint that loads or creates the JSON config during initialization and stores the
 * running server once it has started. Other code reaches both through the static CONFIG and SERVER
 * fields.
 */
package renrenex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenreNex implements ModInitializer {

    public static final String MOD_ID = "natural-temperature";

    /**
     * Null until the SERVER_STARTED callback runs, so readers must handle that case.
     */
    public static MinecraftServer SERVER;

    public static ModConfig CONFIG;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once at class load to natural-temperature.json inside the loader's config
     * directory.
     */
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), MOD_ID + ".json");

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");

        loadConfig();


        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            SERVER = server;
        });
    }


    private void loadConfig() {
        // A missing file yields defaults that are then written out; a read error or an empty file
        // yields defaults without touching the existing file.
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                CONFIG = GSON.fromJson(reader, ModConfig.class);
            } catch (IOException e) {
                e.printStackTrace();
                CONFIG = new ModConfig(); // fall back to default
            }
            if (CONFIG == null) {
                CONFIG = new ModConfig(); // empty file, fall back to default
            }
        } else {
            CONFIG = new ModConfig();
            saveConfig(); // create default file
        }
    }

    private void saveConfig() {
        // A write failure is only printed, so CONFIG still holds the in-memory defaults.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(CONFIG, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
