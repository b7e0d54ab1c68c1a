/*
 * Sets up the mod. The constructor gives the mod event bus to ModEntities and ModSounds so that
 * their registries fill in. Two nested subscribers on that same bus then attach the watcher's
 * attributes and, on the client only, bind WatcherRenderer to the watcher type.
 */
package net.obmevel.behindyou;

import net.obmevel.behindyou.entity.ModEntities;
import net.obmevel.behindyou.entity.client.WatcherRenderer;
import net.obmevel.behindyou.entity.custom.WatcherEntity;
import net.obmevel.behindyou.sounds.ModSounds;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("behindyou")
public class BehindYou {

    public BehindYou() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntities.register(eventBus);
        ModSounds.register(eventBus);
    }

    @Mod.EventBusSubscriber(modid = "behindyou", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void onAttributeCreation(EntityAttributeCreationEvent event) {
            // The attribute builder from createAttributes is finished here and stored for the
            // watcher type, which needs attributes before any watcher can exist in a level.
            event.put(ModEntities.WATCHER.get(), WatcherEntity.createAttributes().m_22265_());
        }
    }

    /**
     * value = Dist.CLIENT keeps this class from loading on a dedicated server, which has no
     * renderer classes.
     */
    @Mod.EventBusSubscriber(modid = "behindyou", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // WatcherRenderer::new matches the provider's create(Context), so a renderer is built
            // from whatever context the game passes in.
            event.registerEntityRenderer(ModEntities.WATCHER.get(), WatcherRenderer::new);
        }
    }
}
