package cz.mivotor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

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
            assertEquals("mivotor:" + id, ForgeRegistries.BLOCKS.getKey(item.getBlock()));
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
}
