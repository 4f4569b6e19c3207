/*
 * Controller block with a boolean POWERED state that using the block flips and incoming redstone
 * overwrites. That state feeds the light function set in its properties, a comparator output of 15
 * or 0, and the renderer of the block entity created at each placement. The stored type name only
 * picks the renderer's marker plate.
 */
package cz.mivotor;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CrossingControllerBlock extends Block implements EntityBlock {
    public static final BooleanProperty POWERED = BooleanProperty.m_61465_("powered");

    private final String typeName;

    public CrossingControllerBlock(BlockBehaviour.Properties props, String typeName) {
        super(props);
        this.typeName = typeName;
        // The default state is unpowered, so newly placed controllers start with the barrier
        // raised and the lamps dark.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(POWERED, false));
    }

    public String getTypeName() {
        return typeName;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(POWERED);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // In sixteenths: full width and depth but only 2 high, far smaller than the rendered
        // crossing.
        return Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CrossingBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Toggles only on the server side; flag 3 notifies neighbors and sends the change to
        // clients.
        if (!level.f_46443_) {
            boolean next = !state.m_61143_(POWERED);
            level.m_7731_(pos, state.m_61124_(POWERED, next), 3);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        if (!level.f_46443_) {
            // The state is written only when it differs from the real signal, so a toggle by hand
            // is undone at the next neighbor change if no redstone agrees with it.
            boolean power = level.m_276867_(pos);
            if (power != state.m_61143_(POWERED)) {
                level.m_7731_(pos, state.m_61124_(POWERED, power), 3);
            }
        }

        super.m_6861_(state, level, pos, block, fromPos, isMoving);
    }

    @Override
    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        // Full strength 15 when powered, 0 otherwise; this output is enabled by the true returned
        // below.
        return state.m_61143_(POWERED) ? 15 : 0;
    }

    @Override
    public boolean m_7278_(BlockState state) {
        return true;
    }
}
