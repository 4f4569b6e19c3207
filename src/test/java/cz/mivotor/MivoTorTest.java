/*
 * Checks the mod end to end: registration of blocks, items, block entity type and tab, then
 * clicks, redstone, comparator, light, shape and rendering. Each test builds its own Level at POS.
 * Rendering tests read the boxes the dispatcher recorded and pick parts by their index in draw
 * order, so reordering the renderer's draws breaks them. The mod is loaded once, and later load
 * calls return the same context.
 */
package cz.mivotor;

import static cz.mivotor.MivoTor.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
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
    /**
     * Registration order; the tab test compares item ids against it in order after cutting the
     * 8-character "mivotor:" prefix.
     */
    static final List<String> IDS = List.of("azd71 azd97 azd99 vud sssr sloupek skrin kriz svetlo motor zavora".split(" "));
    static final BlockPos POS = new BlockPos(0, 0, 0);
    /**
     * The two lamp boxes when unlit.
     */
    static final List<String> RED = List.of("red_concrete", "red_concrete");

    @BeforeAll
    static void load() throws Exception {
        FMLJavaModLoadingContext.load(MivoTor.class);
    }

    /**
     * Flag 3 notifies neighbours; the cast needs a block whose entity is a CrossingBlockEntity.
     */
    static CrossingBlockEntity place(Level level, RegistryObject<Block> block) {
        level.m_7731_(POS, block.get().m_49966_(), 3);
        return (CrossingBlockEntity) level.getBlockEntity(POS);
    }

    static InteractionResult click(Level level) {
        var state = level.getBlockState(POS);
        // Player, hand and hit are null, so the block's handler must not need them.
        return state.m_60734_().m_6227_(state, level, POS, null, null, null);
    }

    static boolean powered(CrossingBlockEntity be) {
        // The level swaps the entity's state on every setBlock at POS, so this follows clicks and
        // neighbour updates.
        return be.m_58900_().m_61143_(CrossingControllerBlock.POWERED);
    }

    /**
     * Each item must wrap the block of the same id, and only the five controllers carry the block
     * entity type.
     */
    @Test
    void loadingRegistersBlocksItemsBlockEntityTypeAndTab() {
        for (String id : IDS) {
            assertSame(ForgeRegistries.BLOCKS.get("mivotor:" + id), ((BlockItem) ForgeRegistries.ITEMS.get("mivotor:" + id)).getBlock(), id);
        }
        assertSame(CROSSING_BE.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.get("mivotor:crossing_controller"));
        assertEquals(Set.of(AZD71.get(), AZD97.get(), AZD99.get(), VUD.get(), SSSR.get()), CROSSING_BE.get().validBlocks());

        var tab = Registries.f_279569_.get("mivotor:cz");
        assertEquals("itemGroup.mivotor.cz", tab.title.key());
        assertSame(AZD97_ITEM.get(), tab.icon.get().item());
        assertEquals(IDS, tab.items().stream().map(item -> ForgeRegistries.ITEMS.getKey(item).substring(8)).toList());
    }

    /**
     * The server toggles and answers CONSUME; the client answers SUCCESS and leaves its controller
     * unpowered.
     */
    @Test
    void placedControllerStartsUnpoweredAndAClickFlipsItOnTheServerOnly() {
        Level server = new Level(false), client = new Level(true);
        CrossingBlockEntity be = place(server, AZD71), onClient = place(client, AZD71);
        assertSame(CROSSING_BE.get(), be.type);
        assertFalse(powered(be));
        assertEquals(InteractionResult.CONSUME, click(server));
        assertTrue(powered(be));
        click(server);
        assertFalse(powered(be));
        assertEquals(InteractionResult.SUCCESS, click(client));
        assertFalse(powered(onClient));
    }

    /**
     * A click turns it off, but an iron block at z+1 sends a neighbour update that finds the
     * redstone again.
     */
    @Test
    void redstoneBesidePowersItAndTheNextNeighbourChangeUndoesAClick() {
        var level = new Level(false);
        var be = place(level, VUD);
        level.m_7731_(POS.offset(1, 0, 0), Blocks.f_50330_.m_49966_(), 3);
        assertTrue(powered(be));
        click(level);
        assertFalse(powered(be));
        level.m_7731_(POS.offset(0, 0, 1), Blocks.f_50075_.m_49966_(), 3);
        assertTrue(powered(be));
    }

    /**
     * 0.125 is 2/16: full width, two sixteenths high; comparator 0 or 15 and light 0 or 2 follow
     * POWERED.
     */
    @Test
    void comparatorAndLightFollowPoweredOnAFlatShape() {
        var level = new Level(false);
        var be = place(level, SSSR);
        Block block = SSSR.get();
        assertTrue(block.m_7278_(be.m_58900_()));
        assertEquals(0, block.m_6782_(be.m_58900_(), level, POS));
        assertEquals(0, be.m_58900_().lightEmission());
        click(level);
        assertEquals(15, block.m_6782_(be.m_58900_(), level, POS));
        assertEquals(2, be.m_58900_().lightEmission());
        assertEquals(new VoxelShape(0, 0, 0, 1, 0.125, 1), block.m_5940_(be.m_58900_(), level, POS, null));
    }

    /**
     * Time is set before rendering so the lamps can read it; the list holds each box with its
     * matrix at draw time, in draw order.
     */
    static List<Map.Entry<BlockState, Matrix4f>> render(RegistryObject<Block> block, boolean powered, long time) throws Exception {
        var level = new Level(false);
        level.gameTime = time;
        var be = place(level, block);
        if (powered) click(level);
        var dispatcher = new BlockRenderDispatcher();
        var pose = new PoseStack();
        FMLJavaModLoadingContext.load(MivoTor.class).renderer(CROSSING_BE.get(), dispatcher).m_6922_(be, 0, pose, null, 0, 0);
        assertEquals(1, pose.depth(), "every push is popped");
        return dispatcher.drawn;
    }

    /**
     * Cuts the 10-character "minecraft:" prefix.
     */
    static String id(Map.Entry<BlockState, Matrix4f> box) {
        return ForgeRegistries.BLOCKS.getKey(box.getKey().m_60734_()).substring(10);
    }

    /**
     * x 0 and 1 give the two ends of the box's unit cube along x, centred in y and z.
     */
    static Vector3f end(Map.Entry<BlockState, Matrix4f> box, float x) {
        return box.getValue().transformPosition(new Vector3f(x, 0.5f, 0.5f));
    }

    /**
     * Boxes 11 and 12 of AZD71 are taken as its lamps.
     */
    static List<String> lamps(boolean powered, long time) throws Exception {
        return render(AZD71, powered, time).subList(11, 13).stream().map(MivoTorTest::id).toList();
    }

    /**
     * Lit at time 0 but red at time 5 while powered; always red while unpowered.
     */
    @Test
    void lampsFlashOnlyWhilePowered() throws Exception {
        assertEquals(List.of("redstone_block", "redstone_block"), lamps(true, 0));
        assertEquals(RED, lamps(true, 5));
        assertEquals(RED, lamps(false, 0));
    }

    /**
     * Box 14 is the barrier: far end at y 1.25 powered, above 5 raised. For arms 8 and 9, each end
     * is 0.95·√0.5 ≈ 0.672 from y 2.95, both average 2.95 and share one z.
     */
    @Test
    void barrierLiesFlatWhilePoweredAndTheCrossStandsInTheFrontPlane() throws Exception {
        assertEquals(1.25, end(render(AZD97, true, 0).get(14), 1).y, 1e-4);
        var raised = render(AZD97, false, 0);
        assertTrue(end(raised.get(14), 1).y > 5);
        for (var arm : raised.subList(8, 10)) {
            Vector3f one = end(arm, 0), other = end(arm, 1);
            assertEquals(0.95 * Math.sqrt(0.5), Math.abs(one.y - 2.95), 1e-4);
            assertEquals(2 * 2.95, one.y + other.y, 1e-4);
            assertEquals(one.z, other.z, 1e-4);
        }
    }

    /**
     * Box 18 is the plate; AZD97 draws only 18 boxes, indices 0 to 17.
     */
    @Test
    void eachTypeDrawsItsMarkerPlate() throws Exception {
        for (var plate : Map.of(AZD71, "yellow_concrete", AZD99, "orange_concrete", VUD, "light_blue_concrete", SSSR, "dark_oak_planks").entrySet()) {
            assertEquals(plate.getValue(), id(render(plate.getKey(), false, 0).get(18)));
        }
        assertEquals(18, render(AZD97, false, 0).size());
    }
}
