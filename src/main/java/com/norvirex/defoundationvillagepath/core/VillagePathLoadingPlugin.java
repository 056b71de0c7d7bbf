/*
 * Gives Forge VillagePathTransformer by class name as its only ASM transformer, and null for the
 * mod container, setup class and access transformer.
 */
package com.norvirex.defoundationvillagepath.core;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/** Named in the jar's manifest, so that Forge registers the transformer. */
public final class VillagePathLoadingPlugin implements IFMLLoadingPlugin {
    public String[] getASMTransformerClass() {
        return new String[] {VillagePathTransformer.class.getName()};
    }

    public String getModContainerClass() {
        return null;
    }

    public String getSetupClass() {
        return null;
    }

    /**
     * The launch data Forge passes in is not needed, so it is dropped.
     */
    public void injectData(Map<String, Object> data) {
    }

    public String getAccessTransformerClass() {
        return null;
    }
}
