/*
 * Draws a whole level crossing for each controller block entity out of stretched vanilla block
 * models, centered on the block's cell. The block's POWERED value decides whether the lamps flash
 * and whether the barrier lies flat, and the controller's type name picks a marker plate. Every
 * piece goes through box, which pushes the pose, moves and scales a unit block model, draws it and
 * pops.
 */
package cz.mivotor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class CrossingBlockEntityRenderer implements BlockEntityRenderer<CrossingBlockEntity> {
    private final BlockRenderDispatcher dispatcher;

    public CrossingBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.dispatcher = context.m_173584_();
    }

    @Override
    public void m_6922_(CrossingBlockEntity be, float partialTick, PoseStack pose, MultiBufferSource buffer, int light, int overlay) {
        // Read from the controller's block state, so the drawing follows redstone or use of the
        // block with no data kept in the block entity.
        boolean active = be.m_58900_().m_61143_(CrossingControllerBlock.POWERED);
        // With no level, the time is taken as 0, so an active crossing shows lit lamps.
        long time = be.m_58904_() == null ? 0 : be.m_58904_().m_46467_();
        // Lamps alternate every 5 ticks: at time 12, 12/5 = 2 is even, so they are lit; at time
        // 17, 17/5 = 3 is odd, so they are dark.
        boolean blink = active && (time / 5L) % 2L == 0L;
        // The cast holds because the block entity type is built only for the five controller
        // blocks.
        String type = ((CrossingControllerBlock) be.m_58900_().m_60734_()).getTypeName();

        // Matched by the pop at the end, so the centering translation does not leak past this
        // method.
        pose.m_85836_();
        // Block center.
        pose.m_85837_(0.5D, 0.0D, 0.5D);

        // 1) Main signal mast.
        box(pose, buffer, light, overlay, Blocks.f_50505_.m_49966_(), -0.060D, 0.0D, -0.060D, 0.120D, 3.60D, 0.120D);
        // Mast segments.
        box(pose, buffer, light, overlay, Blocks.f_50542_.m_49966_(), -0.070D, 0.45D, -0.070D, 0.140D, 0.22D, 0.140D);
        box(pose, buffer, light, overlay, Blocks.f_50542_.m_49966_(), -0.070D, 1.25D, -0.070D, 0.140D, 0.22D, 0.140D);
        box(pose, buffer, light, overlay, Blocks.f_50542_.m_49966_(), -0.070D, 2.05D, -0.070D, 0.140D, 0.22D, 0.140D);
        box(pose, buffer, light, overlay, Blocks.f_50542_.m_49966_(), -0.070D, 2.85D, -0.070D, 0.140D, 0.22D, 0.140D);

        // 2) Distribution cabinet.
        box(pose, buffer, light, overlay, Blocks.f_50497_.m_49966_(), 0.150D, 0.350D, -0.200D, 0.700D, 0.950D, 0.400D);
        box(pose, buffer, light, overlay, Blocks.f_50075_.m_49966_(), 0.240D, 0.480D, -0.250D, 0.520D, 0.250D, 0.100D);
        box(pose, buffer, light, overlay, Blocks.f_50498_.m_49966_(), 0.050D, 0.080D, -0.280D, 0.350D, 0.300D, 0.180D);

        // 3) St Andrew's cross: two arms rotated 45 and 135 degrees.
        pose.m_85836_();
        // The cross pivot sits near the mast top, slightly in front of it, and each arm spans
        // -0.95 to 0.95 around it.
        pose.m_85837_(0.0D, 2.95D, -0.120D);
        pose.m_252781_(Axis.f_252403_.m_252977_(45.0F));
        box(pose, buffer, light, overlay, Blocks.f_50542_.m_49966_(), -0.950D, -0.070D, -0.060D, 1.900D, 0.140D, 0.120D);
        pose.m_252781_(Axis.f_252403_.m_252977_(90.0F));
        box(pose, buffer, light, overlay, Blocks.f_50542_.m_49966_(), -0.950D, -0.070D, -0.060D, 1.900D, 0.140D, 0.120D);
        pose.m_85849_();

        // 4) Light housing with two lamps that flash together while active.
        box(pose, buffer, light, overlay, Blocks.f_50505_.m_49966_(), -0.520D, 2.100D, -0.160D, 1.040D, 0.900D, 0.320D);
        // When inactive, blink is always false, so both lamps keep the dark state.
        BlockState lamp = blink ? Blocks.f_50330_.m_49966_() : Blocks.f_50504_.m_49966_();
        box(pose, buffer, light, overlay, lamp, -0.340D, 2.350D, -0.340D, 0.300D, 0.300D, 0.120D);
        box(pose, buffer, light, overlay, lamp, 0.040D, 2.350D, -0.340D, 0.300D, 0.300D, 0.120D);

        // 5) Box behind the mast.
        box(pose, buffer, light, overlay, Blocks.f_152550_.m_49966_(), -0.250D, 0.650D, 0.220D, 0.500D, 0.800D, 0.500D);

        // 6) Barrier arm: horizontal while active, raised to 82 degrees otherwise.
        pose.m_85836_();
        pose.m_85837_(0.0D, 1.25D, 0.0D);
        float angle = active ? 0.0F : 82.0F;
        pose.m_252781_(Axis.f_252403_.m_252977_(angle));
        // Applied after the rotation, so the 0.20 offset runs along the arm and the arm starts
        // just clear of the mast at any angle.
        pose.m_85837_(0.20D, 0.0D, 0.0D);
        box(pose, buffer, light, overlay, Blocks.f_50542_.m_49966_(), 0.000D, -0.045D, 0.000D, 5.800D, 0.090D, 0.120D);
        // i = 0, 2, 4 give stripes starting at 0.8, 2.6 and 4.4, each 0.45 long. The last ends at
        // 4.85, inside the 5.8 arm.
        for (int i = 0; i < 6; i += 2) {
            box(pose, buffer, light, overlay, Blocks.f_50504_.m_49966_(), 0.800D + i * 0.900D, -0.050D, -0.020D, 0.450D, 0.100D, 0.140D);
        }
        pose.m_85849_();

        // 7) Small type marker plate.
        if (type.equals("AZD 71")) box(pose, buffer, light, overlay, Blocks.f_50494_.m_49966_(), -0.220D, 1.850D, -0.200D, 0.440D, 0.120D, 0.040D);
        if (type.equals("AZD 99")) box(pose, buffer, light, overlay, Blocks.f_50543_.m_49966_(), -0.220D, 1.850D, -0.200D, 0.440D, 0.120D, 0.040D);
        if (type.equals("VÚD")) box(pose, buffer, light, overlay, Blocks.f_50545_.m_49966_(), -0.220D, 1.850D, -0.200D, 0.440D, 0.120D, 0.040D);
        if (type.equals("SSSR")) box(pose, buffer, light, overlay, Blocks.f_50745_.m_49966_(), -0.220D, 1.850D, -0.200D, 0.440D, 0.120D, 0.040D);

        pose.m_85849_();
    }

    /**
     * Draws a unit block model as a box with its minimum corner at (x, y, z) and size (sx, sy, sz)
     * in the current frame; the mast's -0.06 plus 0.12 spans -0.06 to 0.06.
     */
    private void box(PoseStack pose, MultiBufferSource buffer, int light, int overlay, BlockState state,
                     double x, double y, double z, double sx, double sy, double sz) {
        pose.m_85836_();
        pose.m_85837_(x, y, z);
        pose.m_85841_((float) sx, (float) sy, (float) sz);
        this.dispatcher.m_110912_(state, pose, buffer, light, overlay);
        pose.m_85849_();
    }
}
