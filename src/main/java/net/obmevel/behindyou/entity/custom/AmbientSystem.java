/*
 * Plays random ambient sounds at a player's position, with an independent cooldown per player
 * UUID. ModSpawnHandler calls tick once per player tick. While a player's cooldown is above 0,
 * each call only counts it down by one.
 */
package net.obmevel.behindyou.entity.custom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.obmevel.behindyou.sounds.ModSounds;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class AmbientSystem {
    // Each player's own cooldown, by UUID.
    private static final Map<UUID, Integer> ambientCooldown = new HashMap<>();

    public static void tick(Player player, ServerLevel level) {
        handleAmbientSounds(player, level);
    }

    private static void handleAmbientSounds(Player player, ServerLevel level) {
        // A missing entry counts as 0. merge with -1 subtracts one per call, so 12000 reaches 0
        // after 12000 calls.
        if (ambientCooldown.getOrDefault(player.m_20148_(), 0) > 0) {
            ambientCooldown.merge(player.m_20148_(), -1, Integer::sum);
            return;
        }

        // A sound is tried only when f_19797_ is a multiple of 100 and m_46462_ holds, and then a
        // roll under 0.15 must also pass.
        if (player.f_19797_ % 100 == 0 && level.m_46462_()) {
            if (player.m_217043_().m_188501_() < 0.15f) {
                float random_pitch = 0.8f + (player.m_217043_().m_188501_()*0.5f);
                List<SoundEvent> sounds = List.of(
                        ModSounds.HORROR_AMBIENT.get(),
                        ModSounds.HORROR_AMBIENT_3.get(),
                        ModSounds.INDUSTRIAL_HUM.get()
                );
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        sounds.get(player.m_217043_().m_188503_(sounds.size())),
                        SoundSource.AMBIENT, 1f, random_pitch);

                // The cooldown is 1200 times (10 plus m_188503_(5)), so a roll of 2 gives 14400
                // calls before the next try.
                ambientCooldown.put(player.m_20148_(), 1200 * (10 + player.m_217043_().m_188503_(5)));
            }
        }
    }
}
