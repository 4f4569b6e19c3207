// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public record BlockState(Block block, Map<BooleanProperty, Boolean> values) {
    public boolean m_61143_(BooleanProperty property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException(property + " not in " + block);
        return values.get(property);
    }

    /**
     * Builds a fresh state each call; Minecraft returns one shared instance per combination.
     */
    public BlockState m_61124_(BooleanProperty property, boolean value) {
        m_61143_(property);
        Map<BooleanProperty, Boolean> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public Block m_60734_() { return block; }
    public int lightEmission() { return block.properties.lightLevel.applyAsInt(this); }
}
