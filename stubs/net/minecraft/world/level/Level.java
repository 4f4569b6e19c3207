// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.HashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    private final HashMap<BlockPos, BlockState> states = new HashMap<>();
    private final HashMap<BlockPos, BlockEntity> entities = new HashMap<>();
    public long gameTime;

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        states.put(pos, state);
        BlockEntity entity = entities.get(pos);
        // Keeps the entity whatever block follows; Minecraft removes it when the block changes.
        if (entity != null) {
            entity.state = state;
        } else if (state.m_60734_() instanceof EntityBlock block) {
            entity = block.m_142194_(pos, state);
            entity.level = this;
            entities.put(pos, entity);
        }
        if ((flags & 1) != 0) {
            for (BlockPos n : pos.neighbours()) {
                BlockState other = states.get(n);
                if (other != null) other.m_60734_().m_6861_(other, this, n, state.m_60734_(), pos, false);
            }
        }
        return true;
    }

    /**
     * Only an adjacent redstone block counts as signal, unlike Minecraft, which asks each
     * neighbour for its power.
     */
    public boolean m_276867_(BlockPos pos) {
        return pos.neighbours().stream().anyMatch(n -> states.containsKey(n) && states.get(n).m_60734_() == Blocks.f_50330_);
    }

    public long m_46467_() { return gameTime; }
    public BlockState getBlockState(BlockPos pos) { return states.get(pos); }
    public BlockEntity getBlockEntity(BlockPos pos) { return entities.get(pos); }
}
