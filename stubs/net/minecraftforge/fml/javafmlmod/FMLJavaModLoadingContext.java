// Stand-in for Forge's FMLJavaModLoadingContext, with the host's start: load().
package net.minecraftforge.fml.javafmlmod;

import java.util.List;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.*;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus bus = new IEventBus();
    private final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();

    public static FMLJavaModLoadingContext get() { return current; }
    public IEventBus getModEventBus() { return bus; }

    public static FMLJavaModLoadingContext load(Class<?> modClass) throws Exception {
        // Later calls return the first context, whatever class they name.
        if (current != null) return current;
        String id = modClass.getAnnotation(Mod.class).value();
        var toml = modClass.getResourceAsStream("/META-INF/mods.toml");
        // Only a regex over the text; Forge parses the TOML.
        if (toml == null || !new String(toml.readAllBytes(), "UTF-8").matches("(?s).*\\[\\[mods]][^\\[]*\\bmodId\\s*=\\s*\"" + id + "\".*")) {
            throw new IllegalStateException("META-INF/mods.toml declares no mod " + id);
        }
        current = new FMLJavaModLoadingContext();
        modClass.getConstructor().newInstance();
        for (Registry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, Registries.f_279569_)) {
            current.bus.post(new RegisterEvent(registry));
        }
        // Posted regardless of side; Forge fires this only on clients.
        current.bus.post(current.renderers);
        return current;
    }

    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityRenderer<T> renderer(BlockEntityType<T> type, BlockRenderDispatcher dispatcher) {
        return ((BlockEntityRendererProvider<T>) renderers.get(type)).m_173570_(new BlockEntityRendererProvider.Context(dispatcher));
    }
}
