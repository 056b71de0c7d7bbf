// Stand-in for launchwrapper's class transformer, as in Forge 1.8.9.
package net.minecraft.launchwrapper;

public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
