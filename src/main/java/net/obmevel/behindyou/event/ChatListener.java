/*
 * Answers some server chat messages with a delayed reply that appears to come from nowhere. onChat
 * drops roughly half of all messages. It then lowercases the text, asks getResponse for a reply
 * picked by keyword, and passes that reply to scheduleMessage. scheduleMessage hands the reply to
 * DelayedTaskHandler with a random delay. Every random choice draws from the same generator, which
 * is obtained from the player through m_217043_.
 */
package net.obmevel.behindyou.event;

import net.obmevel.behindyou.entity.custom.DelayedTaskHandler;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "behindyou", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ChatListener {

    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        Player player = event.getPlayer();
        ServerLevel world = (ServerLevel) player.m_9236_();

        // Ignore the player about half of the time.
        if (player.m_217043_().m_188501_() > 0.5f) return;

        // Lowercasing makes every keyword check case-insensitive, so any echoed reply repeats the
        // player's text in lowercase.
        String message = event.getMessage().getString().toLowerCase();
        String name = player.m_7755_().getString();

        String response = getResponse(message, name, player);
        if (response != null) {
            scheduleMessage(player, world, response);
        }
    }

    /**
     * Checks run top to bottom and the first substring match wins, so order matters: "where is
     * this" contains "hi" and gets a greeting instead of a where reply. Text matching no keyword
     * falls through to the last pair of replies.
     */
    private static String getResponse(String msg, String name, Player player) {
        if (msg.contains("hello") || msg.contains("hi")) {
            return random(player,
                    "hello.",
                    "hello, " + name + "."
            );
        }

        if (msg.contains("where")) {
            return random(player,
                    "behind you.",
                    "close.",
                    "very close.",
                            " "
            );
        }

        if (msg.contains("what")) {
            // Echo the player's message back in obfuscated text
            return random(player,
                    "\u00A7k" + msg);
        }

        if (msg.contains("who")) {
            return random(player,
                    "you.");
        }

        if (msg.contains("kill") || msg.contains("fight") || msg.contains("die")) {
            return random(player, "Try it.");
        }

        if (msg.contains("leave") || msg.contains("stop") || msg.contains("quit")) {
            return random(player,
                    "No.",
                    " ",
                    "\u00A7k" + " I'M INSIDE YOUR HOUSE."
            );
        }

        return random(player,
                "\u00A74" + msg + ".",
                "\u00A7k" + " don't look."
        );
    }

    private static void scheduleMessage(Player player, ServerLevel world, String msg) {
        int delay = 80 + player.m_217043_().m_188503_(60); // 80 to 139 ticks

        // The delay of 80 to 139 ticks is about four to seven seconds at the usual 20 ticks per
        // second, so the reply trails the chat instead of answering at once.
        DelayedTaskHandler.schedule(player, delay, msg);
    }

    private static String random(Player player, String... options) {
        // The bound is options.length, so each option is equally likely, and a call with one
        // option always returns that option.
        return options[player.m_217043_().m_188503_(options.length)];
    }
}
