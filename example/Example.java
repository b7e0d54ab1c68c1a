// The host's part: loads the mod as a client and plays the second night before a closed door.
import java.util.*;

import net.obmevel.behindyou.entity.ModEntities;
import net.obmevel.behindyou.entity.custom.WatcherEntity;
import net.minecraft.client.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.fml.*;

public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        // Game and day time both start at 2 * 24000 + 14000 = 62000, the same second-night time
        // the tests use for the door scare.
        ServerLevel level = new ServerLevel(2 * 24000 + 14000);
        // A 57 by 57 stone floor at y 0 under the player and the door.
        for (int x = -28; x <= 28; x++) {
            for (int z = -28; z <= 28; z++) level.m_46597_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_());
        }
        // A closed door two blocks south of the player, with its upper half placed one block
        // above.
        BlockPos door = new BlockPos(0, 1, 2);
        level.m_46597_(door, Blocks.f_50154_.m_49966_());
        level.m_46597_(door.m_7494_(), Blocks.f_50154_.m_49966_().m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER));
        LocalPlayer player = new LocalPlayer(level, "Alex");
        player.m_7678_(0.5, 1, 0.5, 0, 0);
        level.m_7967_(player);
        // Setting the client's player gives the renderer below this player's skin to draw.
        Minecraft.m_91087_().f_91074_ = player;

        // Stops as soon as the level holds a second entity next to the player, which the next line
        // takes as the watcher.
        for (int click = 0; click < 300 && level.entities.size() == 1; click++) {
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, door));
        }
        WatcherEntity watcher = (WatcherEntity) level.entities.get(1);
        System.out.println("a watcher steps out behind the door at " + watcher.m_20183_());
        // Builds the renderer from the provider the mod registered for the client; rendering once
        // only records the texture it would draw.
        EntityRenderer<WatcherEntity> renderer = EntityRenderers.create(ModEntities.WATCHER.get(), new EntityRendererProvider.Context());
        renderer.m_7392_(watcher, 0, 1, null, null, 0);
        System.out.println("the watcher is drawn with " + renderer.drawnTexture);

        // Any command-line words become the chat message, and with none it asks where are you.
        String message = args.length > 0 ? String.join(" ", args) : "where are you";
        MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, Component.m_237113_(message)));
        // seen starts with the player and the watcher, so only entities added later are printed as
        // appearing.
        Set<Entity> seen = new HashSet<>(level.entities);
        // 2400 ticks are two minutes of game time, which gives the chat reply and the night events
        // time to happen.
        for (int tick = 1; tick <= 2400; tick++) {
            level.m_8793_(() -> true);
            for (Entity entity : level.entities) {
                if (seen.add(entity)) System.out.println("tick " + tick + ": a watcher appears at " + entity.m_20183_());
            }
            // retainAll drops entities that have left the level and returns true when any did.
            if (seen.retainAll(level.entities)) System.out.println("tick " + tick + ": a watcher is gone");
        }

        // Prints every sound the level recorded, with its position and pitch, followed by the
        // player's effects and chat replies.
        level.sounds.forEach(sound -> System.out.printf("sound %s at %.1f %.1f %.1f, pitch %.2f%n",
                sound.event().m_11660_(), sound.x(), sound.y(), sound.z(), sound.pitch()));
        player.m_21220_().forEach(effect ->
                System.out.println(effect.m_19544_() + " for " + effect.m_19557_() + " ticks, amplifier " + effect.m_19564_()));
        player.messages.forEach(reply -> System.out.println("chat reply \"" + reply.getString() + "\""));
    }
}
