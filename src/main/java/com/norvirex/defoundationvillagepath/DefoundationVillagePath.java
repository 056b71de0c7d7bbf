/*
 * Registers the class as a Forge mod through the @Mod annotation, giving its id, display name and
 * version, and restricting it to game version 1.8.9.
 */
package com.norvirex.defoundationvillagepath;

import net.minecraftforge.fml.common.Mod;

@Mod(
    modid = DefoundationVillagePath.MOD_ID,
    name = DefoundationVillagePath.NAME,
    version = DefoundationVillagePath.VERSION,
    acceptedMinecraftVersions = "[1.8.9]"
)
public final class DefoundationVillagePath {
    public static final String MOD_ID = "defoundationvillagepath";
    public static final String NAME = "Defoundation Village Path";
    public static final String VERSION = "1.0.0";
}
