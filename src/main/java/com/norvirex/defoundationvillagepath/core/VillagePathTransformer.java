/*
 * Rewrites the village path piece class as it is loaded, so that its generation method skips its
 * second block write. transform selects the class by any of three names and parses it into an ASM
 * tree. It then picks the method whose name and descriptor both match and counts the block-state
 * calls that isSetBlockState recognises. The second of those calls goes to suppressWrite before
 * the edited class is serialized. Any unexpected shape throws, rather than emitting a partly
 * edited class.
 */
package com.norvirex.defoundationvillagepath.core;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public final class VillagePathTransformer implements IClassTransformer {
    private static final String TARGET = "net.minecraft.world.gen.structure.StructureVillagePieces$Path";
    private static final String TARGET_OBFUSCATED = "aqw$l";
    private static final String DEOBFUSCATED_METHOD_DESCRIPTOR = "(Lnet/minecraft/world/World;Ljava/util/Random;Lnet/minecraft/world/gen/structure/StructureBoundingBox;)Z";
    private static final String OBFUSCATED_METHOD_DESCRIPTOR = "(Ladm;Ljava/util/Random;Laqe;)Z";

    /**
     * Returns the input untouched for a null buffer or any other class; for the target class it
     * returns newly written bytes.
     */
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        if (basicClass != null && (TARGET.equals(transformedName) || TARGET.equals(name) || TARGET_OBFUSCATED.equals(name))) {
            ClassNode node = new ClassNode();
            // Flags 0 keep frames and debug information, so they pass through to the writer
            // unchanged.
            new ClassReader(basicClass).accept(node, 0);

            int methodCount = 0;
            for (MethodNode method : node.methods) {
                if (!isPathGenerationMethod(method)) {
                    continue;
                }

                // The second block write in the path method is the foundation placed beneath the path.
                MethodInsnNode foundationWrite = null;
                int setBlockCalls = 0;
                // Every matching call is counted but only the second is kept. For example, calls
                // at positions one, two and three give a count of 3, which the check below
                // rejects.
                for (AbstractInsnNode instruction : method.instructions.toArray()) {
                    if (instruction instanceof MethodInsnNode && isSetBlockState((MethodInsnNode) instruction)) {
                        setBlockCalls += 1;
                        if (setBlockCalls == 2) {
                            foundationWrite = (MethodInsnNode) instruction;
                        }
                    }
                }

                if (setBlockCalls != 2 || foundationWrite == null) {
                    throw new IllegalStateException(
                        "Defoundation Village Path expected exactly two path block writes, found " + setBlockCalls
                    );
                }

                suppressWrite(method, foundationWrite);
                methodCount += 1;
            }

            // A count of zero means no name-and-descriptor pair matched; two or more would mean
            // the edit had been applied to several methods.
            if (methodCount != 1) {
                throw new IllegalStateException(
                    "Defoundation Village Path expected one path generation method, found " + methodCount
                );
            }

            // Neither max stack nor frames are recomputed. This holds because the replacement
            // leaves the stack exactly as the call did: four values consumed and one int produced,
            // with a lower peak in between and no new branch targets.
            ClassWriter writer = new ClassWriter(0);
            node.accept(writer);
            return writer.toByteArray();
        }

        return basicClass;
    }

    /**
     * Name and descriptor must both match; a name alone, such as a, is not enough to select the
     * method.
     */
    private static boolean isPathGenerationMethod(MethodNode method) {
        boolean knownName = "addComponentParts".equals(method.name)
            || "func_74875_a".equals(method.name)
            || "a".equals(method.name);
        boolean knownDescriptor = DEOBFUSCATED_METHOD_DESCRIPTOR.equals(method.desc)
            || OBFUSCATED_METHOD_DESCRIPTOR.equals(method.desc);
        return knownName && knownDescriptor;
    }

    /**
     * Only virtual calls count. The first branch matches World's method by either of its two names
     * with a position, state and int flags; the second matches the short-named owner with the
     * equivalent descriptor.
     */
    private static boolean isSetBlockState(MethodInsnNode call) {
        if (call.getOpcode() != Opcodes.INVOKEVIRTUAL) {
            return false;
        }

        if ("net/minecraft/world/World".equals(call.owner)) {
            return ("setBlockState".equals(call.name) || "func_180501_a".equals(call.name))
                && "(Lnet/minecraft/util/BlockPos;Lnet/minecraft/block/state/IBlockState;I)Z".equals(call.desc);
        }

        return "adm".equals(call.owner)
            && "a".equals(call.name)
            && "(Lcj;Lalz;I)Z".equals(call.desc);
    }

    /**
     * Each of the four stack values is a single-slot reference or int, so a plain POP, not POP2,
     * removes each one.
     */
    private static void suppressWrite(MethodNode method, MethodInsnNode call) {
        // Drop the receiver and the three arguments, then report the write as successful.
        InsnList replacement = new InsnList();
        replacement.add(new InsnNode(Opcodes.POP));
        replacement.add(new InsnNode(Opcodes.POP));
        replacement.add(new InsnNode(Opcodes.POP));
        replacement.add(new InsnNode(Opcodes.POP));
        replacement.add(new InsnNode(Opcodes.ICONST_1));
        // Inserting before the call and then removing it puts the replacement at the call's exact
        // position.
        method.instructions.insertBefore(call, replacement);
        method.instructions.remove(call);
    }
}
