// Stand-in for launchwrapper's IClassTransformer, as Forge 1.8.9 ships it.
package net.minecraft.launchwrapper;

public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
