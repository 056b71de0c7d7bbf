/*
 * Runs the coremod through the test loader: it lays a short path, checks the version range on the
 * mod class, and passes a class the transformer leaves alone.
 */
package com.norvirex.defoundationvillagepath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import com.norvirex.defoundationvillagepath.core.VillagePathLoadingPlugin;
import com.norvirex.defoundationvillagepath.core.VillagePathTransformer;

import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraftforge.fml.relauncher.ModLoader;

import org.junit.Test;

public final class DefoundationVillagePathTest {
    @Test
    public void laysThePathWithoutItsFoundation() throws Exception {
        // The box runs x 0 to 2 at y 64, z 0, so three gravel writes are left once the cobblestone
        // beneath each of them is dropped.
        assertEquals(
            Arrays.asList("GRAVEL at 0,64,0", "GRAVEL at 1,64,0", "GRAVEL at 2,64,0"),
            ModLoader.layPath(VillagePathLoadingPlugin.class, new StructureBoundingBox(0, 64, 0, 2, 64, 0)).writes
        );
    }

    @Test
    public void acceptsOnlyMinecraft189() throws Exception {
        ModLoader.loadMod(DefoundationVillagePath.class, "1.8.9");
        // 1.8.8 lies outside the accepted range, so loadMod throws.
        assertThrows(IllegalStateException.class, () -> ModLoader.loadMod(DefoundationVillagePath.class, "1.8.8"));
    }

    @Test
    public void returnsOtherClassesUntouched() {
        byte[] basicClass = {};
        // assertSame needs the same array instance back, not a copy.
        assertSame(basicClass, new VillagePathTransformer().transform("aqw$k", "aqw$k", basicClass));
    }
}
