// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Holds one state; Minecraft lists every combination.
 */
public record StateDefinition<O, S>(S m_61090_) {
    public static class Builder<O, S> {
        public final List<BooleanProperty> properties = new ArrayList<>();

        public Builder<O, S> m_61104_(BooleanProperty... added) { properties.addAll(List.of(added)); return this; }
    }
}
