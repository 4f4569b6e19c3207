// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.world.level.block.Block;

public class BlockBehaviour {
    public static class Properties {
        public ToIntFunction<BlockState> lightLevel = state -> 0;

        /**
         * Copies only lightLevel; Minecraft copies every property.
         */
        public static Properties m_60926_(Block block) { return new Properties().m_60953_(block.properties.lightLevel); }
        public Properties m_60978_(float strength) { return this; }
        public Properties m_60955_() { return this; }
        public Properties m_60953_(ToIntFunction<BlockState> lightLevel) { this.lightLevel = lightLevel; return this; }
    }
}
