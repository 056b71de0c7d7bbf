// Stand-in for Minecraft 1.8.9's structure bounding box.
package net.minecraft.world.gen.structure;

public final class StructureBoundingBox {
    /**
     * Final here; Minecraft's box fields are mutable.
     */
    public final int minX, minY, minZ, maxX, maxY, maxZ;

    public StructureBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }
}
