package cz.mivotor;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;

class MivoTorTest {
    static final List<String> IDS = List.of("azd71", "azd97", "azd99", "vud", "sssr", "sloupek", "skrin", "kriz", "svetlo", "motor", "zavora");
    static final BlockPos POS = new BlockPos(0, 0, 0);

    @BeforeAll
    static void load() throws Exception {
        FMLJavaModLoadingContext.load(MivoTor.class);
    }

    static CrossingBlockEntity place(Level level, Block block) {
        level.m_7731_(POS, block.m_49966_(), 3);
        return (CrossingBlockEntity) level.getBlockEntity(POS);
    }

    static InteractionResult click(Level level) {
        BlockState state = level.getBlockState(POS);
        return state.m_60734_().m_6227_(state, level, POS, null, null, null);
    }

    static boolean powered(CrossingBlockEntity be) {
        return be.m_58900_().m_61143_(CrossingControllerBlock.POWERED);
    }

    @Test
    void loadingRegistersBlocksItemsBlockEntityTypeAndTab() {
        for (String id : IDS) {
            BlockItem item = (BlockItem) ForgeRegistries.ITEMS.get("mivotor:" + id);
            assertSame(ForgeRegistries.BLOCKS.get("mivotor:" + id), item.getBlock(), id);
        }
        assertSame(MivoTor.CROSSING_BE.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.get("mivotor:crossing_controller"));
        assertEquals(Set.of(MivoTor.AZD71.get(), MivoTor.AZD97.get(), MivoTor.AZD99.get(), MivoTor.VUD.get(), MivoTor.SSSR.get()),
                MivoTor.CROSSING_BE.get().validBlocks);

        CreativeModeTab tab = Registries.f_279569_.get("mivotor:cz");
        assertEquals("itemGroup.mivotor.cz", tab.title.key());
        assertSame(MivoTor.AZD97_ITEM.get(), tab.icon.get().item());
        assertEquals(IDS, tab.items().stream().map(ForgeRegistries.ITEMS::getKey).map(key -> key.substring(8)).toList());
    }

    @Test
    void placedControllerStartsUnpoweredAndAClickFlipsItOnTheServerOnly() {
        Level server = new Level(false);
        CrossingBlockEntity be = place(server, MivoTor.AZD71.get());
        assertSame(MivoTor.CROSSING_BE.get(), be.type);
        assertFalse(powered(be));
        assertEquals(InteractionResult.CONSUME, click(server));
        assertTrue(powered(be));
        click(server);
        assertFalse(powered(be));

        Level client = new Level(true);
        CrossingBlockEntity onClient = place(client, MivoTor.AZD71.get());
        assertEquals(InteractionResult.SUCCESS, click(client));
        assertFalse(powered(onClient));
    }

    @Test
    void redstoneBesidePowersItAndTheNextNeighbourChangeUndoesAClick() {
        Level level = new Level(false);
        CrossingBlockEntity be = place(level, MivoTor.VUD.get());
        level.m_7731_(POS.offset(1, 0, 0), Blocks.f_50330_.m_49966_(), 3);
        assertTrue(powered(be));
        click(level);
        assertFalse(powered(be));
        level.m_7731_(POS.offset(0, 0, 1), Blocks.f_50075_.m_49966_(), 3);
        assertTrue(powered(be));
    }

    @Test
    void comparatorAndLightFollowPoweredOnAFlatShape() {
        Level level = new Level(false);
        CrossingBlockEntity be = place(level, MivoTor.SSSR.get());
        Block block = be.m_58900_().m_60734_();
        assertTrue(block.m_7278_(be.m_58900_()));
        assertEquals(0, block.m_6782_(be.m_58900_(), level, POS));
        assertEquals(0, be.m_58900_().lightEmission());
        click(level);
        assertEquals(15, block.m_6782_(be.m_58900_(), level, POS));
        assertEquals(2, be.m_58900_().lightEmission());
        assertEquals(new VoxelShape(0, 0, 0, 1, 0.125, 1), block.m_5940_(be.m_58900_(), level, POS, null));
    }

    static List<Map.Entry<BlockState, Matrix4f>> render(RegistryObject<Block> block, boolean powered, long time) throws Exception {
        Level level = new Level(false);
        level.gameTime = time;
        CrossingBlockEntity be = place(level, block.get());
        if (powered) click(level);
        BlockRenderDispatcher dispatcher = new BlockRenderDispatcher();
        PoseStack pose = new PoseStack();
        FMLJavaModLoadingContext.load(MivoTor.class).renderer(MivoTor.CROSSING_BE.get(), dispatcher).m_6922_(be, 0, pose, null, 0, 0);
        assertEquals(1, pose.depth(), "every push is popped");
        return dispatcher.drawn;
    }

    static String id(Map.Entry<BlockState, Matrix4f> box) {
        return ForgeRegistries.BLOCKS.getKey(box.getKey().m_60734_()).substring(10);
    }

    static Vector3f corner(Map.Entry<BlockState, Matrix4f> box, float x) {
        return box.getValue().transformPosition(new Vector3f(x, 0.5f, 0.5f));
    }

    static List<String> lamps(boolean powered, long time) throws Exception {
        return render(MivoTor.AZD71, powered, time).subList(11, 13).stream().map(MivoTorTest::id).toList();
    }

    @Test
    void lampsFlashOnlyWhilePowered() throws Exception {
        assertEquals(List.of("redstone_block", "redstone_block"), lamps(true, 0));
        assertEquals(List.of("red_concrete", "red_concrete"), lamps(true, 5));
        assertEquals(List.of("red_concrete", "red_concrete"), lamps(false, 0));
    }

    @Test
    void barrierLiesFlatWhilePoweredAndTheCrossStandsInTheFrontPlane() throws Exception {
        assertEquals(1.25, corner(render(MivoTor.AZD97, true, 0).get(14), 1).y, 1e-4);
        assertTrue(corner(render(MivoTor.AZD97, false, 0).get(14), 1).y > 5);
        for (Map.Entry<BlockState, Matrix4f> arm : render(MivoTor.AZD97, false, 0).subList(8, 10)) {
            Vector3f end = corner(arm, 0), other = corner(arm, 1);
            assertEquals(0.95 * Math.sqrt(0.5), Math.abs(end.y - 2.95), 1e-4);
            assertEquals(2 * 2.95, end.y + other.y, 1e-4);
            assertEquals(end.z, other.z, 1e-4);
        }
    }

    @Test
    void eachTypeDrawsItsMarkerPlate() throws Exception {
        Map<RegistryObject<Block>, String> plates = Map.of(MivoTor.AZD71, "yellow_concrete", MivoTor.AZD99, "orange_concrete",
                MivoTor.VUD, "light_blue_concrete", MivoTor.SSSR, "dark_oak_planks");
        for (Map.Entry<RegistryObject<Block>, String> plate : plates.entrySet()) {
            assertEquals(plate.getValue(), id(render(plate.getKey(), false, 0).get(18)));
        }
        assertEquals(18, render(MivoTor.AZD97, false, 0).size());
    }
}
