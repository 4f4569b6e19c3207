/*
 * Registers the crossing content with Forge: five controller blocks that differ only by type name,
 * six plain part blocks, a block item for each, one block entity type covering the controllers,
 * and a creative tab listing all items. The deferred registers only collect suppliers here. The
 * constructor attaches them to the mod event bus, which runs the suppliers later, blocks before
 * the items and the block entity type that call get on them. The renderer is bound to the block
 * entity type through a listener added in the same constructor.
 */
package cz.mivotor;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("mivotor")
public class MivoTor {
    public static final String MOD_ID = "mivotor";

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MOD_ID);

    /**
     * Builds new properties on each call, so each controller gets its own copy; the light function
     * reads POWERED, which every block built with these properties defines.
     */
    private static BlockBehaviour.Properties controllerProps() {
        // Emits a little light while powered
        return BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                .m_60978_(2.0f)
                .m_60955_()
                .m_60953_(s -> s.m_61143_(CrossingControllerBlock.POWERED) ? 2 : 0);
    }

    /**
     * Same base as the controller properties, but with 1.5 instead of 2.0 and no light function.
     */
    private static BlockBehaviour.Properties partProps() {
        return BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                .m_60978_(1.5f)
                .m_60955_();
    }

    // 5 controller models
    public static final RegistryObject<Block> AZD71 = BLOCKS.register("azd71", () -> new CrossingControllerBlock(controllerProps(), "AZD 71"));
    /**
     * These type strings are what the renderer compares exactly when choosing a marker plate; AZD
     * 97 has no plate.
     */
    public static final RegistryObject<Block> AZD97 = BLOCKS.register("azd97", () -> new CrossingControllerBlock(controllerProps(), "AZD 97"));
    public static final RegistryObject<Block> AZD99 = BLOCKS.register("azd99", () -> new CrossingControllerBlock(controllerProps(), "AZD 99"));
    public static final RegistryObject<Block> VUD = BLOCKS.register("vud", () -> new CrossingControllerBlock(controllerProps(), "VÚD"));
    public static final RegistryObject<Block> SSSR = BLOCKS.register("sssr", () -> new CrossingControllerBlock(controllerProps(), "SSSR"));

    // Plain part blocks
    public static final RegistryObject<Block> SLOUPEK = BLOCKS.register("sloupek", () -> new Block(partProps()));
    public static final RegistryObject<Block> SKRIN = BLOCKS.register("skrin", () -> new Block(partProps()));
    public static final RegistryObject<Block> KRIZ = BLOCKS.register("kriz", () -> new Block(partProps()));
    public static final RegistryObject<Block> SVETLO = BLOCKS.register("svetlo", () -> new Block(partProps()));
    public static final RegistryObject<Block> MOTOR = BLOCKS.register("motor", () -> new Block(partProps()));
    public static final RegistryObject<Block> ZAVORA = BLOCKS.register("zavora", () -> new Block(partProps()));

    /**
     * Registers a block item under the same id as its block; block.get() sits inside the supplier
     * because the block does not exist until its registry event has run.
     */
    private static RegistryObject<Item> item(String id, RegistryObject<Block> block) {
        return ITEMS.register(id, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static final RegistryObject<Item> AZD71_ITEM = item("azd71", AZD71);
    public static final RegistryObject<Item> AZD97_ITEM = item("azd97", AZD97);
    public static final RegistryObject<Item> AZD99_ITEM = item("azd99", AZD99);
    public static final RegistryObject<Item> VUD_ITEM = item("vud", VUD);
    public static final RegistryObject<Item> SSSR_ITEM = item("sssr", SSSR);
    public static final RegistryObject<Item> SLOUPEK_ITEM = item("sloupek", SLOUPEK);
    public static final RegistryObject<Item> SKRIN_ITEM = item("skrin", SKRIN);
    public static final RegistryObject<Item> KRIZ_ITEM = item("kriz", KRIZ);
    public static final RegistryObject<Item> SVETLO_ITEM = item("svetlo", SVETLO);
    public static final RegistryObject<Item> MOTOR_ITEM = item("motor", MOTOR);
    public static final RegistryObject<Item> ZAVORA_ITEM = item("zavora", ZAVORA);

    /**
     * Valid only for the five controllers, which is what lets the renderer cast the block to
     * CrossingControllerBlock; the build argument is null.
     */
    public static final RegistryObject<BlockEntityType<CrossingBlockEntity>> CROSSING_BE = BLOCK_ENTITIES.register(
            "crossing_controller",
            () -> BlockEntityType.Builder.m_155273_(
                    CrossingBlockEntity::new,
                    AZD71.get(), AZD97.get(), AZD99.get(), VUD.get(), SSSR.get()
            ).m_58966_(null)
    );

    /**
     * Holds the creative tab, which is registered with the other deferred registers in the
     * constructor.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, MOD_ID);

    /**
     * The tab title comes from a translation key, the icon is a stack of the AZD 97 item, and
     * items appear in the order listed.
     */
    public static final RegistryObject<CreativeModeTab> CZ_TAB = TABS.register("cz", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.mivotor.cz"))
            .m_257737_(() -> AZD97_ITEM.get().m_7968_())
            .m_257501_((params, output) -> {
                output.m_246326_(AZD71_ITEM.get());
                output.m_246326_(AZD97_ITEM.get());
                output.m_246326_(AZD99_ITEM.get());
                output.m_246326_(VUD_ITEM.get());
                output.m_246326_(SSSR_ITEM.get());
                output.m_246326_(SLOUPEK_ITEM.get());
                output.m_246326_(SKRIN_ITEM.get());
                output.m_246326_(KRIZ_ITEM.get());
                output.m_246326_(SVETLO_ITEM.get());
                output.m_246326_(MOTOR_ITEM.get());
                output.m_246326_(ZAVORA_ITEM.get());
            })
            .m_257652_()
    );

    public MivoTor() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Each register must be attached to the bus here, during construction; its entries are
        // created only when the registry events fire.
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
        TABS.register(bus);
        // Renderer registration is a mod-bus event, so the listener goes on the same bus.
        bus.addListener(this::registerRenderers);
    }

    private void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // CrossingBlockEntityRenderer::new fits the provider because its constructor takes the
        // renderer context.
        event.registerBlockEntityRenderer(CROSSING_BE.get(), CrossingBlockEntityRenderer::new);
    }
}
