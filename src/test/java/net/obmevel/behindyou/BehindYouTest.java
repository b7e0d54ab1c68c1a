package net.obmevel.behindyou;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.*;

import net.obmevel.behindyou.entity.*;
import net.obmevel.behindyou.entity.custom.*;
import net.minecraft.client.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;

class BehindYouTest {
    /**
     * Day time counts up from zero, so SECOND_NIGHT is 2 * 24000 + 14000 = 62000, night on day
     * two, and DAY + NIGHT is 38000, night on day one.
     */
    private static final long NIGHT = 14000, DAY = 24000, SECOND_NIGHT = 2 * DAY + NIGHT;
    /**
     * BEHIND_DOOR is one block further south than DOOR, the cell the door scare must fill.
     */
    private static final BlockPos DOOR = new BlockPos(0, 1, 2), BEHIND_DOOR = new BlockPos(0, 1, 3);
    // Each world starts later than the last, so the static door cooldown never carries over.
    private static long gameTime;
    private ServerLevel level;
    private Player player;

    @BeforeAll
    static void loadMod() throws Exception {
        // Dist.CLIENT is needed because the render test looks up the watcher renderer, which the
        // mod registers only for the client.
        ModLoader.load(Dist.CLIENT);
    }

    // A stone floor, a closed door to the south, and the player at 0.5, 1, 0.5 facing the yaw.
    private void world(long dayTime, float yaw) {
        // The game time jumps ahead, and m_8615_ then sets the day time the test wants, so the two
        // clocks differ from here on.
        level = new ServerLevel(gameTime += 100000);
        level.m_8615_(dayTime);
        for (int x = -30; x <= 30; x++) {
            for (int z = -30; z <= 30; z++) level.m_46597_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_());
        }
        level.m_46597_(DOOR, Blocks.f_50154_.m_49966_());
        level.m_46597_(DOOR.m_7494_(), Blocks.f_50154_.m_49966_().m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER));
        player = player(yaw);
    }

    /**
     * Adds one more player to the current level but leaves the player field alone, so later checks
     * still read the first player.
     */
    private Player player(float yaw) {
        Player player = new Player(level, "Steve");
        player.m_7678_(0.5, 1, 0.5, yaw, 0);
        level.m_7967_(player);
        return player;
    }

    /**
     * Spawns through the registered type at 0.5, 1, z with yaw 0; a negative z puts it north of
     * the player, in view when the player faces 180.
     */
    private WatcherEntity watcher(double z) {
        WatcherEntity watcher = ModEntities.WATCHER.get().m_20615_(level);
        watcher.m_7678_(0.5, 1, z, 0, 0);
        level.m_7967_(watcher);
        return watcher;
    }

    /**
     * A box reaching 99 blocks each way covers every spot these tests use, including the watcher
     * at z 80.
     */
    private List<WatcherEntity> watchers() {
        return level.m_45976_(WatcherEntity.class, new AABB(-99, -99, -99, 99, 99, 99));
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.m_8793_(() -> true);
    }

    /**
     * Stops at the first click that leaves a watcher in the level; if 200 clicks bring none, it
     * returns the empty list that the rule checks assert.
     */
    private List<WatcherEntity> clickDoor(BlockPos pos) {
        for (int i = 0; i < 200 && watchers().isEmpty(); i++) {
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos));
        }
        return watchers();
    }

    /**
     * Throws on an empty sound list, so callers use it only where a sound is expected.
     */
    private String lastSound() {
        return level.sounds.get(level.sounds.size() - 1).event().m_11660_().toString();
    }

    /**
     * An effect the player lacks counts as 0 ticks instead of null.
     */
    private int duration(MobEffect effect) {
        MobEffectInstance instance = player.m_21124_(effect);
        return instance == null ? 0 : instance.m_19557_();
    }

    @Test
    void loadingRegistersWatcherAndSoundsWithTheirFiles() throws Exception {
        // Exactly one entity type is registered, keyed under the mod's namespace.
        assertEquals("[behindyou:watcher]", ForgeRegistries.ENTITY_TYPES.getKeys().toString());
        world(NIGHT, 0);
        watcher(5);
        // Each of the five sound keys must appear in sounds.json in exactly this spacing, pointing
        // at a sound of the same id, and must have an .ogg file of that name.
        String json = new String(getClass().getResourceAsStream("/assets/behindyou/sounds.json").readAllBytes());
        assertEquals(5, ForgeRegistries.SOUND_EVENTS.getKeys().size());
        for (Object key : ForgeRegistries.SOUND_EVENTS.getKeys()) {
            String name = key.toString().substring("behindyou:".length());
            assertTrue(json.contains("\"" + name + "\": { \"sounds\": [\"" + key + "\"] }"), name);
            assertNotNull(getClass().getResource("/assets/behindyou/sounds/" + name + ".ogg"), name);
        }
    }

    @Test
    void doorScareThrowsStillWatcherOutBehindTheDoor() {
        world(SECOND_NIGHT, 0);
        List<WatcherEntity> spawned = clickDoor(DOOR);
        assertEquals(1, spawned.size());
        // The watcher stands at 0, 1, 3, right behind the door from the player's side, and faces
        // north back toward the player.
        assertEquals(BEHIND_DOOR, spawned.get(0).m_20183_());
        assertEquals(Direction.NORTH, spawned.get(0).m_6350_());
        assertTrue(Set.of("behindyou:scream", "behindyou:brassy").contains(lastSound()));
        // The first sound plays at z 3.5, the middle of the block behind the door.
        assertEquals(3.5, level.sounds.get(0).z());
        // The scare also gives slowness for 80 ticks and blindness for 150.
        assertEquals(80, duration(MobEffects.f_19597_));
        assertEquals(150, duration(MobEffects.f_19610_));
    }

    private List<WatcherEntity> doorWatchers(long dayTime, BlockPos pos, BlockState state) {
        world(dayTime, 0);
        level.m_46597_(pos, state);
        return clickDoor(DOOR);
    }

    @Test
    void doorScareRules() {
        BlockState door = Blocks.f_50154_.m_49966_(), stone = Blocks.f_50069_.m_49966_();
        // The night of day one (38000) and the morning of day two (49000) give no watcher in 200
        // clicks.
        for (long dayTime : new long[] {DAY + NIGHT, 2 * DAY + 1000}) {
            assertTrue(doorWatchers(dayTime, DOOR, door).isEmpty());
        }
        // An open door gives no scare either.
        assertTrue(doorWatchers(SECOND_NIGHT, DOOR, door.m_61124_(DoorBlock.f_52727_, true)).isEmpty());
        // Stone in the door's place gives none.
        assertTrue(doorWatchers(SECOND_NIGHT, DOOR, stone).isEmpty());
        // Stone at 0, 2, 3, above the cell behind the door, also blocks it.
        assertTrue(doorWatchers(SECOND_NIGHT, BEHIND_DOOR.m_7494_(), stone).isEmpty());
        world(SECOND_NIGHT, 0);
        // A click on the upper half still puts the watcher on the lower cell behind the door.
        assertEquals(BEHIND_DOOR, clickDoor(DOOR.m_7494_()).get(0).m_20183_());
        // With that watcher discarded and no ticks run, another 200 clicks in the same world bring
        // no watcher.
        watchers().get(0).m_146870_();
        assertTrue(clickDoor(DOOR).isEmpty());
    }

    // Up to a hundred rolls, each at night.
    private List<WatcherEntity> nightSpawn() {
        int before = watchers().size();
        // The day time is reset on each roll so 1200 ticks never run out of night, and the loop
        // ends at the first change in the watcher count.
        for (int roll = 0; roll < 100 && watchers().size() == before; roll++) {
            level.m_8615_(SECOND_NIGHT);
            tick(1200);
        }
        return watchers();
    }

    @Test
    void nightSpawnPutsWatcherTwelveToTwentySevenBlocksAwayFacingThePlayer() {
        world(SECOND_NIGHT, 0);
        WatcherEntity watcher = nightSpawn().get(0);
        double dx = player.m_20185_() - watcher.m_20185_(), dz = player.m_20189_() - watcher.m_20189_();
        // Both offsets must lie between 12 and 27 blocks, so the spawn is never close and never
        // straight along an axis.
        assertTrue(Math.abs(dx) >= 12 && Math.abs(dx) <= 27 && Math.abs(dz) >= 12 && Math.abs(dz) <= 27);
        // A dot product of 1 with the unit vector toward the player means the watcher looks
        // straight and level at the player.
        assertEquals(1, watcher.m_20252_(1).m_82526_(new Vec3(dx, 0, dz).m_82541_()), 1e-6);
    }

    @Test
    void nightSpawnRules() {
        world(SECOND_NIGHT, 0);
        // With a watcher already in the level at z 80, 100 rolls leave the count at one.
        watcher(80);
        assertEquals(1, nightSpawn().size());
        // A new level with no floor and only a new player gives no watcher in 100 rolls.
        level = new ServerLevel(gameTime += 100000);
        player(0);
        assertTrue(nightSpawn().isEmpty());
    }

    @Test
    void ambientSoundPlaysAtEachPlayerAtNightFromDayOne() {
        // Each of four players hears one sound at night on day 1, and none before day 1 or by day.
        for (long dayTime : new long[] {NIGHT, DAY, DAY + NIGHT}) {
            world(dayTime, 0);
            for (int i = 0; i < 3; i++) player(0);
            tick(9000);
            // Only day one's night gives sounds, one per player: 14000 + 9000 stays on day zero,
            // and 24000 + 9000 is still daylight.
            assertEquals(dayTime == DAY + NIGHT ? 4 : 0, level.sounds.size());
        }
        assertTrue(Set.of("behindyou:horror_ambient", "behindyou:horror_ambient_3", "behindyou:industrial_hum").contains(lastSound()));
        // The sound plays at the player's feet, at y 1.
        assertEquals(1.0, level.sounds.get(0).y());
    }

    // Chats until twenty replies came, each after 80 ticks and within 140, with a second player online.
    private String reply(String message) {
        world(NIGHT, 0);
        player(0);
        for (int i = 0; i < 100 && player.messages.size() < 20; i++) {
            int replies = player.messages.size();
            MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, Component.m_237113_(message)));
            tick(80);
            assertEquals(replies, player.messages.size());
            tick(60);
        }
        // Only the first reply is checked; the later ones just bring the count to 20.
        return player.messages.get(0).getString();
    }

    @Test
    void chatGetsItsKeywordReplyAfterEightyToHundredThirtyNineTicks() {
        // The mixed-case message still gets a where-are-you reply, and the blank reply is a single
        // space.
        assertTrue(Set.of("behind you.", "close.", "very close.", " ").contains(reply("Where ARE you")));
    }

    @Test
    void chatRules() {
        assertTrue(Set.of("\u00A74good night.", "\u00A7k don't look.").contains(reply("good night")));
        // Thirty hellos are sent, the chatting player leaves and another joins, and 140 ticks
        // later the removed player still holds exactly its 20 messages.
        for (int i = 0; i < 30; i++) MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, Component.m_237113_("hello")));
        player.m_146870_();
        player(0);
        tick(140);
        assertEquals(20, player.messages.size());
    }

    @Test
    void staredAtWatcherTurnsAngryThenJumpsOutOrVanishes() {
        // The player faces north at yaw 180, toward a watcher 21 blocks away at z -20.5.
        world(NIGHT, 180);
        WatcherEntity watcher = watcher(-20.5);
        // The seed fixes this watcher's random rolls so that the run takes the jump-out path.
        watcher.f_19796_.m_188584_(4096);
        // 79 ticks of staring give no darkness yet.
        tick(79);
        assertEquals(0, duration(MobEffects.f_216964_));
        // Steps one tick at a time, for up to 60 more, until nausea shows that the watcher has
        // jumped.
        for (int i = 0; i < 60 && duration(MobEffects.f_19614_) == 0; i++) tick(1);
        assertEquals(150, duration(MobEffects.f_216964_));
        // The watcher has moved to z 0, next to the player at z 0.5.
        assertEquals(0.0, watcher.m_20189_(), 1e-6);
        assertEquals("behindyou:scream", lastSound());
        assertEquals(80, duration(MobEffects.f_19597_));
        assertEquals(150, duration(MobEffects.f_19614_));
        // It stays for 29 ticks after the jump and is gone on the 30th.
        tick(29);
        assertFalse(watcher.m_213877_());
        tick(1);
        assertTrue(watcher.m_213877_());

        world(NIGHT, 180);
        watcher = watcher(-10.5);
        // With seed 0 and only 10 blocks away, it vanishes within 120 ticks instead and leaves 250
        // ticks of darkness.
        watcher.f_19796_.m_188584_(0);
        tick(120);
        assertTrue(watcher.m_213877_());
        assertEquals(250, duration(MobEffects.f_216964_));
    }

    @Test
    void watcherSeesThroughGlassNotStoneAndLosesPatience() {
        for (Block wall : List.of(Blocks.f_50058_, Blocks.f_50185_, Blocks.f_50069_)) {
            world(NIGHT, 180);
            watcher(-10.5);
            // The block sits at 0, 2, -5, between the player and the watcher.
            level.m_46597_(new BlockPos(0, 2, -5), wall.m_49966_());
            tick(120);
            // Darkness after 120 ticks means the watcher saw the player; of the three blocks, only
            // stone prevents it.
            assertEquals(wall != Blocks.f_50069_, duration(MobEffects.f_216964_) > 0);
        }
        // Facing south, the player never looks at the watcher behind; darkness still comes at
        // exactly tick 450, not at 449.
        world(NIGHT, 0);
        watcher(-10.5);
        tick(449);
        assertEquals(0, duration(MobEffects.f_216964_));
        tick(1);
        assertTrue(duration(MobEffects.f_216964_) > 0);
    }

    @Test
    void stillWatcherVanishesOnceSeenAndLookedAwayOrAfterTwentyFiveTicks() {
        // With 5, the watcher is seen for five ticks and then gone on the second tick after the
        // player looks away; with 0, it is never seen and is gone on tick 25.
        for (int seenFor : new int[] {5, 0}) {
            world(SECOND_NIGHT, 0);
            WatcherEntity watcher = clickDoor(DOOR).get(0);
            tick(seenFor);
            // Yaw 180 turns the player north, away from the watcher at z 3.
            player.m_7678_(0.5, 1, 0.5, 180, 0);
            tick(seenFor == 0 ? 24 : 1);
            assertFalse(watcher.m_213877_());
            tick(1);
            assertTrue(watcher.m_213877_());
        }
    }

    @Test
    void onlyOutOfWorldDamageHurtsTheWatcher() {
        world(NIGHT, 0);
        WatcherEntity watcher = watcher(5);
        // A damage source with a new key of its own is refused even at 100 damage; only
        // DamageTypes.f_268724_ kills the watcher.
        assertFalse(watcher.m_6469_(new DamageSource(new ResourceKey<>()), 100));
        assertFalse(watcher.m_21224_());
        assertTrue(watcher.m_6469_(new DamageSource(DamageTypes.f_268724_), 100));
        assertTrue(watcher.m_21224_());
    }

    @Test
    void watcherSavesAndLoadsItsLinkedPlayer() {
        world(NIGHT, 0);
        WatcherEntity watcher = watcher(-10.5);
        // One tick lets the watcher link to the only player before it is saved.
        tick(1);
        CompoundTag tag = new CompoundTag();
        watcher.m_7380_(tag);
        WatcherEntity loaded = watcher(5), unlinked = watcher(5);
        loaded.m_7378_(tag);
        // A tag without the link loads as no linked player.
        unlinked.m_7378_(new CompoundTag());
        assertEquals(player.m_20148_(), loaded.getDataPlayerUUID());
        assertNull(unlinked.getDataPlayerUUID());
    }

    @Test
    void watcherIsDrawnWithTheLocalPlayersSkin() {
        world(NIGHT, 0);
        EntityRenderer<WatcherEntity> renderer = EntityRenderers.create(ModEntities.WATCHER.get(), new EntityRendererProvider.Context());
        // First a local player named Alex, then no local player at all.
        for (LocalPlayer local : new LocalPlayer[] {new LocalPlayer(level, "Alex"), null}) {
            Minecraft.m_91087_().f_91074_ = local;
            renderer.m_7392_(watcher(5), 0, 1, null, null, 0);
            // With no local player, the default skin is drawn.
            assertEquals(local == null ? DefaultPlayerSkin.m_118626_() : local.m_108560_(), renderer.drawnTexture);
        }
    }
}
