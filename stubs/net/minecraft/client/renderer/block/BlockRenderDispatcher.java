// Stand-in for Minecraft's BlockRenderDispatcher.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Matrix4f;

public class BlockRenderDispatcher {
    public final List<Map.Entry<BlockState, Matrix4f>> drawn = new ArrayList<>();

    /**
     * Records state and matrix copy; Minecraft draws the block.
     */
    public void m_110912_(BlockState state, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        drawn.add(Map.entry(state, new Matrix4f(pose.last())));
    }
}
