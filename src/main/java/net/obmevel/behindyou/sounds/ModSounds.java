/*
 * Declares the mod's sound events in a deferred register under the behindyou namespace and exposes
 * each one as a RegistryObject handle. register must be given the mod event bus during setup so
 * that Forge creates the entries at registration time.
 */
package net.obmevel.behindyou.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "behindyou");

    /**
     * These fields initialize in order when the class loads, each adding its entry to SOUND_EVENTS
     * before register attaches the register to the bus.
     */
    public static final RegistryObject<SoundEvent> SCREAM = registerSoundEvents("scream");
    public static final RegistryObject<SoundEvent> BRASSY = registerSoundEvents("brassy");
    public static final RegistryObject<SoundEvent> HORROR_AMBIENT = registerSoundEvents("horror_ambient");
    public static final RegistryObject<SoundEvent> INDUSTRIAL_HUM = registerSoundEvents("industrial_hum");
    public static final RegistryObject<SoundEvent> HORROR_AMBIENT_3 = registerSoundEvents("horror_ambient_3");


    /**
     * Each id joins the namespace to the given name, so "scream" becomes behindyou:scream. The
     * supplier runs only when Forge fills the registry.
     */
    private static RegistryObject<SoundEvent> registerSoundEvents(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("behindyou", name)));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
