/*
 * Loads the mod, lists the items of its mivotor:cz tab and drives the first five as blocks in one
 * server-side level. For each, it prints POWERED, comparator output and light after placing, after
 * a click and after a redstone block is set beside it. It then renders the controller at the
 * origin and a second AZD71 at z 8 that was never clicked or powered. For each drawn box it prints
 * two opposite corners of its unit cube after the pose transform.
 */
package cz.mivotor.example;

import com.mojang.blaze3d.vertex.PoseStack;
import cz.mivotor.*;
import java.text.NumberFormat;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.joml.*;

// Plays the host's part on the stand-in.
public class Example {
    /**
     * Shared by main and print, so print sees whatever main last placed.
     */
    static final Level level = new Level(false);

    public static void main(String[] args) throws Exception {
        var mod = FMLJavaModLoadingContext.load(MivoTor.class);
        var tab = Registries.f_279569_.get("mivotor:cz");
        var items = tab.items();
        System.out.println(tab.title.key() + " " + items.stream().map(ForgeRegistries.ITEMS::getKey).toList());
        for (int i = 0; i < 5; i++) {
            // A spacing of 4 keeps each redstone block at z+1 beside only its own controller.
            var pos = new BlockPos(4 * i, 0, 0);
            // Flag 3 has bit 1 set, so existing neighbours hear of the change; the cast needs the
            // first five tab items to be block items.
            level.m_7731_(pos, ((BlockItem) items.get(i)).getBlock().m_49966_(), 3);
            print(pos, "placed");
            level.getBlockState(pos).m_60734_().m_6227_(level.getBlockState(pos), level, pos, null, null, null);
            print(pos, "clicked");
            level.m_7731_(pos.offset(0, 0, 1), Blocks.f_50330_.m_49966_(), 3);
            print(pos, "beside redstone");
        }
        level.m_7731_(new BlockPos(0, 0, 8), MivoTor.AZD71.get().m_49966_(), 3);
        for (int z = 0; z <= 8; z += 8) {
            var pos = new BlockPos(0, 0, z);
            print(pos, "frame");
            var dispatcher = new BlockRenderDispatcher();
            var pose = new PoseStack();
            // The same z offset as the block, so printed corners line up with its position.
            pose.m_85837_(0, 0, z);
            mod.renderer(MivoTor.CROSSING_BE.get(), dispatcher).m_6922_((CrossingBlockEntity) level.getBlockEntity(pos), 0, pose, null, 0, 0);
            dispatcher.drawn.forEach(box -> System.out.println("  " + ForgeRegistries.BLOCKS.getKey(box.getKey().m_60734_()) + " " + corner(box.getValue(), 0) + " " + corner(box.getValue(), 1)));
        }
    }

    /**
     * Corners (0,0,0) and (1,1,1) of the unit cube, mapped through the captured matrix, give the
     * box's extent.
     */
    static String corner(Matrix4f pose, float at) {
        return pose.transformPosition(new Vector3f(at)).toString(NumberFormat.getInstance());
    }

    static void print(BlockPos pos, String step) {
        var state = level.getBlockState(pos);
        // m_61143_ throws if the block has no POWERED property, so only controller blocks can be
        // printed.
        System.out.println(ForgeRegistries.BLOCKS.getKey(state.m_60734_()) + " " + step + ": POWERED=" + state.m_61143_(CrossingControllerBlock.POWERED)
                + " comparator=" + state.m_60734_().m_6782_(state, level, pos) + " light=" + state.lightEmission());
    }
}
