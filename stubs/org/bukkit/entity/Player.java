// Stand-in for the Bukkit server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Player {

    private final UUID uniqueId = UUID.randomUUID();

    public UUID getUniqueId() {
        return uniqueId;
    }

    /**
     * Prints to standard output instead of sending the text to the player's client.
     */
    public void sendMessage(String message) {
        System.out.println(message);
    }

    public void chat(String message) throws ReflectiveOperationException {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled())
            System.out.println("<player> " + message);
    }
}
