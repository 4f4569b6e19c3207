// Stand-in for Forge's FMLJavaModLoadingContext, and the host's start: load() starts a @Mod class once a JVM.
package net.minecraftforge.fml.javafmlmod;

import java.io.InputStream;
import java.util.List;
import java.util.regex.Pattern;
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
    private static FMLJavaModLoadingContext current, loaded;
    private final IEventBus bus = new IEventBus();
    private final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();

    public static FMLJavaModLoadingContext get() { return current; }
    public IEventBus getModEventBus() { return bus; }

    public static synchronized FMLJavaModLoadingContext load(Class<?> modClass) throws Exception {
        if (loaded != null) return loaded;
        String id = modClass.getAnnotation(Mod.class).value();
        InputStream toml = modClass.getResourceAsStream("/META-INF/mods.toml");
        Pattern declared = Pattern.compile("\\[\\[mods]][^\\[]*\\bmodId\\s*=\\s*\"" + Pattern.quote(id) + "\"");
        if (toml == null || !declared.matcher(new String(toml.readAllBytes(), "UTF-8")).find()) {
            throw new IllegalStateException("META-INF/mods.toml declares no mod " + id);
        }
        current = new FMLJavaModLoadingContext();
        modClass.getConstructor().newInstance();
        loaded = current;
        current = null;
        for (Registry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, Registries.f_279569_)) {
            loaded.bus.post(new RegisterEvent(registry));
        }
        loaded.bus.post(loaded.renderers);
        return loaded;
    }

    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityRenderer<T> renderer(BlockEntityType<T> type, BlockRenderDispatcher dispatcher) {
        var provider = (BlockEntityRendererProvider<T>) renderers.get(type);
        return provider.m_173570_(new BlockEntityRendererProvider.Context(dispatcher));
    }
}
