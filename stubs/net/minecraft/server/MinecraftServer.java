// Stand-in for Minecraft's server: fires SERVER_STARTED, then prints its world's climate at each x,z position given.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3756;
import net.minecraft.class_5820;
import net.minecraft.class_6544;
import net.minecraft.class_6910;

public record MinecraftServer(class_3218 method_30002) {

    public static void main(String[] args) {
        // Unlike Minecraft's server, whose arguments are options, this stub reads the first
        // argument as the world seed and each later one as an x,z block position.
        long seed = Long.parseLong(args[0]);
        MinecraftServer server = new MinecraftServer(new class_3218(seed));
        ServerLifecycleEvents.SERVER_STARTED.forEach(listener -> listener.onServerStarted(server));

        class_5820 random = new class_5820(seed);
        class_6544.class_6552 sampler = new class_6544.class_6552(function(random), function(random),
                function(random), function(random), function(random), function(random));
        for (int i = 1; i < args.length; i++) {
            String[] xz = args[i].split(",");
            // At height 64, in biome coordinates
            class_6544.class_6553 point = sampler.sample(Integer.parseInt(xz[0]) >> 2, 16, Integer.parseInt(xz[1]) >> 2);
            System.out.println("x=" + xz[0] + " z=" + xz[1] + " " + point);
        }
    }

    private static class_6910 function(class_5820 random) {
        class_3756 noise = new class_3756(random);
        return pos -> noise.method_33658(pos.x() / 512.0, pos.y() / 512.0, pos.z() / 512.0);
    }
}
