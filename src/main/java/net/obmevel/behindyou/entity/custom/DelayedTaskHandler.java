/*
 * Holds a static, shared list of chat messages, each sent to its player once its countdown runs
 * out. schedule appends to the list, and tick is called once per server tick to count down, send
 * and drop each entry.
 */
package net.obmevel.behindyou.entity.custom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class DelayedTaskHandler {

    private static final List<ScheduleMessage> TASKS = new ArrayList<>();

    public static void schedule(Player player, int delay, String message) {
        TASKS.add(new ScheduleMessage(player, delay, message));
    }

    public static void tick() {
        // An explicit iterator lets finished tasks be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<ScheduleMessage> iterator = TASKS.iterator();
        while (iterator.hasNext()) {
            ScheduleMessage task = iterator.next();
            task.delay--;

            // A message is sent once delay goes below 0, so delay 0 sends on the first tick and
            // delay 3 on the fourth. The task is dropped even when the player check fails, so it
            // is never retried.
            if (task.delay < 0) {
                if (task.player != null && !task.player.m_213877_()) {
                    task.player.m_213846_(Component.m_237113_(task.message));
                }
                iterator.remove();
            }
        }
    }

    private static class ScheduleMessage {
        Player player;
        int delay;
        String message;

        ScheduleMessage(Player player, int delay, String message) {
            this.player = player;
            this.delay = delay;
            this.message = message;
        }
    }
}
