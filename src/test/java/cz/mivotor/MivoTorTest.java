package cz.mivotor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Set;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class MivoTorTest {
    static final List<String> IDS = List.of("azd71", "azd97", "azd99", "vud", "sssr", "sloupek", "skrin", "kriz", "svetlo", "motor", "zavora");

    @Test
    void loadingRegistersBlocksItemsBlockEntityTypeAndTab() throws Exception {
        FMLJavaModLoadingContext.load(MivoTor.class);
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
}
