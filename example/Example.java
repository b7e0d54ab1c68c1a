// The host's part, and no more: loads the mod as a client, runs a world on the second night with a player
// before a closed door, clicks the door, chats, ticks, and prints what the player would notice.
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.obmevel.behindyou.entity.ModEntities;
import net.obmevel.behindyou.entity.custom.WatcherEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;

public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        ServerLevel level = new ServerLevel(2 * 24000 + 14000);
        for (int x = -28; x <= 28; x++) {
            for (int z = -28; z <= 28; z++) level.m_46597_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_());
        }
        BlockPos door = new BlockPos(0, 1, 2);
        level.m_46597_(door, Blocks.f_50154_.m_49966_());
        level.m_46597_(door.m_7494_(), Blocks.f_50154_.m_49966_().m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER));
        LocalPlayer player = new LocalPlayer(level, "Alex");
        player.m_7678_(0.5, 1, 0.5, 0, 0);
        level.m_7967_(player);
        Minecraft.m_91087_().f_91074_ = player;

        for (int click = 0; click < 300 && level.entities.size() == 1; click++) {
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, door));
        }
        WatcherEntity watcher = (WatcherEntity) level.entities.get(1);
        System.out.println("a watcher steps out behind the door at " + watcher.m_20183_());
        EntityRenderer<WatcherEntity> renderer = EntityRenderers.create(ModEntities.WATCHER.get(), new EntityRendererProvider.Context());
        renderer.m_7392_(watcher, 0, 1, null, null, 0);
        System.out.println("the watcher is drawn with " + renderer.drawnTexture);

        String message = args.length > 0 ? String.join(" ", args) : "where are you";
        System.out.println("Alex says \"" + message + "\"");
        MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, Component.m_237113_(message)));
        Set<Entity> seen = new HashSet<>(level.entities);
        for (int tick = 1; tick <= 2400; tick++) {
            level.m_8793_(() -> true);
            for (Entity entity : level.entities) {
                if (!seen.contains(entity)) System.out.println("tick " + tick + ": a watcher appears at " + entity.m_20183_());
            }
            for (Entity entity : seen) {
                if (!level.entities.contains(entity)) System.out.println("tick " + tick + ": a watcher is gone");
            }
            seen = new HashSet<>(level.entities);
        }

        level.sounds.forEach(sound -> System.out.printf("sound %s at %.1f %.1f %.1f, pitch %.2f%n",
                sound.event().m_11660_(), sound.x(), sound.y(), sound.z(), sound.pitch()));
        for (MobEffect effect : List.of(MobEffects.f_19597_, MobEffects.f_19610_, MobEffects.f_19614_, MobEffects.f_216964_)) {
            MobEffectInstance instance = player.m_21124_(effect);
            if (instance != null) System.out.println(effect + " for " + instance.m_19557_() + " ticks, amplifier " + instance.m_19564_());
        }
        player.messages.forEach(reply -> System.out.println("chat reply \"" + reply.getString() + "\""));
    }
}
