// Stand-in for Fabric Loader's Knot: applies the mods' mixins, runs their main entrypoints, starts the server.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Method;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Knot extends ClassLoader {
    // Taken from the parent: the JDK, Mixin, this launcher and the libraries
    private static final String[] PARENT_PACKAGES = {"java.", "jdk.", "sun.", "org.spongepowered.",
            "net.fabricmc.loader.impl.", "com.google.", "org.slf4j.", "org.objectweb."};

    private final IMixinTransformer transformer = MixinServiceKnot.transformerFactory.createTransformer();

    // The game's, Fabric API's and the mod's classes go through Mixin's transformer
    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            for (String prefix : PARENT_PACKAGES) {
                if (loaded == null && name.startsWith(prefix)) {
                    loaded = super.loadClass(name, resolve);
                }
            }
            if (loaded == null) {
                byte[] bytes = transformer.transformClassBytes(name, name, MixinServiceKnot.readClass(name));
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            return loaded;
        }
    }

    public static void main(String[] args) throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();

        MixinBootstrap.init();
        // Only string entries are read here, while Fabric Loader also accepts {config,
        // environment} objects.
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        // Configs without a target wait in PREINIT: move on to DEFAULT as Fabric's loader does
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        Knot knot = new Knot();
        Thread.currentThread().setContextClassLoader(knot);
        // Only plain class names work here, while Fabric Loader also accepts {adapter, value}
        // objects and Class::member references.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            Class<?> type = knot.loadClass(entrypoint.getAsString());
            type.getMethod("onInitialize").invoke(type.getDeclaredConstructor().newInstance());
        }
        knot.loadClass("net.minecraft.server.MinecraftServer").getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
