/*
 * Block entity with no data of its own, created with each controller block so the crossing
 * renderer has something to draw there.
 */
package cz.mivotor;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CrossingBlockEntity extends BlockEntity {
    public CrossingBlockEntity(BlockPos pos, BlockState state) {
        super(MivoTor.CROSSING_BE.get(), pos, state);
    }

}
