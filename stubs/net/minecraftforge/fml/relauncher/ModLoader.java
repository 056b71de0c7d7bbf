// Stand-in for Forge 1.8.9's loader: takes a mod jar as Forge takes one from mods/, lists its @Mod
// classes and lays a path (minX y minZ maxX maxZ) through its coremod's transformers.
package net.minecraftforge.fml.relauncher;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.Random;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraftforge.fml.common.Mod;

import org.apache.maven.artifact.versioning.DefaultArtifactVersion;
import org.apache.maven.artifact.versioning.VersionRange;
import org.objectweb.asm.ClassReader;

public final class ModLoader extends URLClassLoader {
    private static final String PATH = "net.minecraft.world.gen.structure.StructureVillagePieces$Path";

    private ModLoader(URL... jars) {
        super(jars, ModLoader.class.getClassLoader());
    }

    public static void main(String[] args) throws Exception {
        JarFile jar = new JarFile(args[0]);
        ModLoader classes = new ModLoader(new File(args[0]).toURI().toURL());
        Attributes manifest = jar.getManifest().getMainAttributes();
        for (JarEntry entry : Collections.list(jar.entries())) {
            String name = entry.getName().replace('/', '.');
            // Forge reads this manifest flag too, but it finds @Mod classes by scanning their
            // bytes, not by loading each class.
            if (Boolean.parseBoolean(manifest.getValue("FMLCorePluginContainsFMLMod")) && name.endsWith(".class")) {
                loadMod(classes.loadClass(name.replace(".class", "")), args[1]);
            }
        }
        int y = Integer.parseInt(args[3]);
        StructureBoundingBox box = new StructureBoundingBox(
            Integer.parseInt(args[2]), y, Integer.parseInt(args[4]), Integer.parseInt(args[5]), y, Integer.parseInt(args[6])
        );
        for (String write : layPath(classes.loadClass(manifest.getValue("FMLCorePlugin")), box).writes) {
            System.out.println(write);
        }
    }

    public static void loadMod(Class<?> modClass, String minecraftVersion) throws Exception {
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) {
            return;
        }
        String accepted = mod.acceptedMinecraftVersions();
        if (!VersionRange.createFromVersionSpec(accepted).containsVersion(new DefaultArtifactVersion(minecraftVersion))) {
            throw new IllegalStateException(mod.modid() + " accepts Minecraft " + accepted + ", not " + minecraftVersion);
        }
        modClass.newInstance();
        System.out.println("Loaded " + mod.modid() + ": " + mod.name() + " " + mod.version());
    }

    public static World layPath(Class<?> pluginClass, StructureBoundingBox box) throws Exception {
        byte[] bytes = new ClassReader(ModLoader.class.getResourceAsStream("/" + PATH.replace('.', '/') + ".class")).b;
        // Forge would also call injectData and the plugin's other getters; only the transformer
        // list is read here.
        for (String name : ((IFMLLoadingPlugin) pluginClass.newInstance()).getASMTransformerClass()) {
            // Only the village path class goes through the transformers here, not every class
            // Forge loads.
            bytes = ((IClassTransformer) pluginClass.getClassLoader().loadClass(name).newInstance()).transform(PATH, PATH, bytes);
        }
        Class<?> path = new ModLoader().defineClass(PATH, bytes, 0, bytes.length);
        World world = new World();
        path.getMethod("addComponentParts", World.class, Random.class, StructureBoundingBox.class).invoke(path.newInstance(), world, new Random(), box);
        return world;
    }
}
