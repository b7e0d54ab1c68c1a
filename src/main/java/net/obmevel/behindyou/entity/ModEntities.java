/*
 * Registers one entity type under the "behindyou" namespace through a deferred register. The
 * register method hands that register to the given event bus, and the entries are created only
 * when that bus fires its registry event.
 */
package net.obmevel.behindyou.entity;

import net.obmevel.behindyou.entity.custom.WatcherEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPE =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "behindyou");

    /**
     * The builder supplier runs only when the registry fires, so WATCHER.get() works only after
     * that point, as it is used when spawning.
     */
    public static final RegistryObject<EntityType<WatcherEntity>> WATCHER =
            ENTITY_TYPE.register("watcher",
                    () -> EntityType.Builder.m_20704_(WatcherEntity::new, MobCategory.MONSTER)
                            .m_20699_(1f, 1f)
                            .m_20712_("watcher"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPE.register(eventBus);
    }
}
