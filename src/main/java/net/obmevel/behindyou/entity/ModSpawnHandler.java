/*
 * Listens on the Forge bus for block right-clicks, player ticks and server ticks. A right-click on
 * a closed door can spawn a still Watcher one block past it, play a sound and apply two effects.
 * Door spawns are throttled by a single static timestamp. At the END phase, each player tick can
 * spawn a Watcher 12 or more blocks away on both axes and feeds AmbientSystem. Each server tick
 * drains the DelayedTaskHandler queue. Both spawn paths are gated by a day value, which is
 * m_46468_() divided by 24000.
 */
package net.obmevel.behindyou.entity;

import java.util.List;

import net.obmevel.behindyou.entity.custom.AmbientSystem;
import net.obmevel.behindyou.entity.custom.DelayedTaskHandler;
import net.obmevel.behindyou.entity.custom.WatcherEntity;
import net.obmevel.behindyou.sounds.ModSounds;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "behindyou", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModSpawnHandler {

    /**
     * One value is shared by every player and level, so a door spawn anywhere starts the cooldown
     * for all of them. It is a plain static field, so it starts again at 0 whenever the class is
     * loaded.
     */
    private static long lastDoorScareTime = 0;

    @SubscribeEvent
    public static void onDoorOpen(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        if (level.f_46443_) return;
        if (!level.m_46462_()) {
            return;
        }

        // This is integer division: 47999 gives 1 and returns here, while 48000 gives 2 and
        // continues.
        long currentDay = level.m_46468_() / 24000;
        if (currentDay < 2) return; // Safe start (no scares on day 0-1)

        // Cooldown: 10,000 Ticks (~8 mins) between jump scares
        long currentTime = level.m_46467_();
        // For example, a door spawn at time 30000 blocks further ones until 40000. With the
        // initial value of 0, the first one also needs the time value to be at least 10000.
        if (currentTime - lastDoorScareTime < 10000) return;

        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        Player player = event.getEntity();

        // Must be a closed door
        if (!(state.m_60734_() instanceof DoorBlock)) return;
        if (state.m_61143_(DoorBlock.f_52727_)) return; // Must be closed

        if (player.m_217043_().m_188501_() >= 0.1f) return; // 10% chance to jump out of door

        ServerLevel serverLevel = (ServerLevel) level;

        // Spawn one block past the door in the direction the player faces
        Direction facing = player.m_6350_();
        BlockPos spawnPos = pos.m_5484_(facing, 1);
        // The clicked block may be either half of the door. The UPPER case adjusts spawnPos with
        // m_7495_ before the two-cell space check.
        if (state.m_61143_(DoorBlock.f_52730_) == DoubleBlockHalf.UPPER) {
            spawnPos = spawnPos.m_7495_();
        }

        // Ensure space for the Watcher (2 high)
        if (level.m_8055_(spawnPos).m_60795_() && level.m_8055_(spawnPos.m_7494_()).m_60795_()) {

            // Spawn the Entity "Instantly"
            WatcherEntity watcher = ModEntities.WATCHER.get().m_20615_(serverLevel);
            // If the factory returns null, nothing spawns and the timestamp is left alone, so the
            // next qualifying click can try again.
            if (watcher != null) {
                // The entity is centred in the cell by adding 0.5 to x and z, so cell (10, 64, -3)
                // becomes (10.5, 64, -2.5). Its yaw is the player's m_5675_ value plus 180, so 90
                // becomes 270.
                watcher.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, player.m_5675_(1.0F)+180, 0);
                watcher.m_20256_(Vec3.f_82478_); // Look "Instant" (no falling/jumping motion)
                watcher.m_6853_(true); // Mark it as standing on the ground
                watcher.m_7618_(EntityAnchorArgument.Anchor.EYES, player.m_146892_());
                // setStill sends WatcherEntity's tick into its still branch. That branch calls
                // m_146870_ after 25 ticks, or once the player's dot drops below 0.45 after having
                // exceeded 0.7.
                watcher.setStill(true);

                serverLevel.m_7967_(watcher);

                watcher.m_20242_(true);

                List<SoundEvent> jump_scare_sounds = List.of(ModSounds.SCREAM.get(), ModSounds.BRASSY.get());
                // The pitch is 0.7 plus 0.2 times the roll, so a roll of 0.5 gives 0.8.
                float random_pitch = 0.7f + (player.m_217043_().m_188501_()*0.2f);

                // One of the two sounds is picked by index, using the list size as the bound for
                // m_188503_.
                level.m_5594_(null, spawnPos, jump_scare_sounds.get(player.m_217043_().m_188503_(jump_scare_sounds.size())), SoundSource.HOSTILE, 1f, random_pitch);

                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 3));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 150, 3));

                // The timestamp is set only after a spawn, so a blocked space check does not use
                // up the cooldown.
                lastDoorScareTime = currentTime;
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        Level level = player.m_9236_();

        if (level.f_46443_) return;

        if (event.phase == TickEvent.Phase.END) {
            ServerLevel serverLevel = (ServerLevel) player.m_9236_();
            long currentDay = level.m_46468_() / 24000;

            // Checked only when the player's f_19797_ is a multiple of 1200, for example 1200,
            // 2400 and also 0.
            if (currentDay >= 2 && player.f_19797_ % 1200 == 0) {
                if (level.m_46462_()) {
                    List<WatcherEntity> watchers = level.m_45976_(
                            WatcherEntity.class,
                            player.m_20191_().m_82400_(100.0)
                    );
                    // A spawn needs an empty result from the box around the player grown by 100,
                    // plus a roll under 0.15. A player who already has a Watcher in range gets no
                    // second one from this path.
                    if (watchers.isEmpty() && player.m_217043_().m_188501_() < 0.15f) {
                        spawnWatcherNearPlayer(player, serverLevel);
                    }
                }
            }

            // The ambient system starts at day value 1, one earlier than the timed spawns at 2.
            if (currentDay >= 1) {
                AmbientSystem.tick(player, serverLevel);
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Delays in DelayedTaskHandler therefore count END-phase server ticks.
        if (event.phase == TickEvent.Phase.END) DelayedTaskHandler.tick();
    }

    private static void spawnWatcherNearPlayer(Player player, ServerLevel level) {
        // Each offset is m_188503_(16) plus 12, then possibly negated by a coin flip. A roll of 4
        // gives 16, which the next line may turn into -16.
        int xRadius = level.m_213780_().m_188503_(16) + 12;
        int zRadius = level.m_213780_().m_188503_(16) + 12;

        if (level.f_46441_.m_188499_()) xRadius *= -1;
        if (level.f_46441_.m_188499_()) zRadius *= -1;

        BlockPos basePos = player.m_20183_().m_7918_(xRadius, 0, zRadius);

        BlockPos spawnPos = null;
        // Scans 11 heights from -5 up to +5, lowest first. It takes the first cell where that cell
        // and the one above pass m_60795_ and the cell below does not. If no height qualifies,
        // nothing spawns.
        for (int y = -5; y <= 5; y++) {
            BlockPos checkPos = basePos.m_6630_(y);
            if (level.m_8055_(checkPos).m_60795_() &&
                    level.m_8055_(checkPos.m_7494_()).m_60795_() &&
                    !level.m_8055_(checkPos.m_7495_()).m_60795_()) {
                spawnPos = checkPos;
                break;
            }
        }

        if (spawnPos != null) {
            WatcherEntity watcher = ModEntities.WATCHER.get().m_20615_(level);
            if (watcher != null) {
                double x = spawnPos.m_123341_() + 0.5;
                double y = spawnPos.m_123342_();
                double z = spawnPos.m_123343_() + 0.5;

                double diffX = player.m_20185_() - x;
                double diffZ = player.m_20189_() - z;
                // atan2 gives the angle toward the player in degrees, and subtracting 90 shifts it
                // to yaw. For example, diffX 0 and diffZ 5 gives atan2 of 90, so yaw is 0. The
                // same yaw is then written to f_20883_ and passed to m_5616_.
                float yaw = (float)(Math.atan2(diffZ, diffX) * 180.0 / Math.PI) - 90.0F;

                watcher.m_7678_(x, y, z, yaw, 0);
                watcher.f_20883_ = yaw;
                watcher.m_5616_(yaw);

                level.m_7967_(watcher);
            }
        }
    }
}
