/*
 * Drives both chat flows end to end: worlds are created, the plugin is enabled so its listener is
 * registered, and each typed message is dispatched to that listener as a chat event. It checks the
 * resulting world selections and that "close" ends each session.
 */
package norveto.premiumAdvancements.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

import norveto.premiumAdvancements.PremiumAdvancements;
import norveto.premiumAdvancements.gui.AdvancementCreateGUI;
import norveto.premiumAdvancements.gui.AdvancementEditGUI;
import norveto.premiumAdvancements.model.CustomAdvancement;

public class PlayerChatInputListenerTest {

    @Test
    public void screensToggleWorldsThroughChat() throws Exception {
        Bukkit.createWorld("world");
        Bukkit.createWorld("world_nether");
        // Must run before any chat, because it registers the listener that receives the messages.
        new PremiumAdvancements().onEnable();
        Player player = new Player();

        new AdvancementCreateGUI(player).open();
        player.chat("worlds");
        // Fetched right after "worlds" and held locally, so the draft can still be checked after
        // "close" ends the session.
        CustomAdvancement draft = PlayerChatInputListener.pendingWorldInput.get(player.getUniqueId());
        for (String message : List.of("world", "world_nether", "world", "unknown", "DONE", "close"))
            player.chat(message);
        // Expected trace: "world" is added, "world_nether" is added, "world" again removes it,
        // "unknown" names no created world and stays out, and "DONE" ends input regardless of
        // case.
        assertEquals(List.of("world_nether"), draft.getAllowedWorlds());
        assertFalse(AdvancementCreateGUI.isInCreation(player.getUniqueId()));

        CustomAdvancement advancement = new CustomAdvancement();
        new AdvancementEditGUI(player, advancement).open();
        for (String message : List.of("worlds", "world", "done", "close"))
            player.chat(message);
        // A single "world" then "done" should leave just that world on the object passed to open,
        // since edits land on that same instance.
        assertEquals(List.of("world"), advancement.getAllowedWorlds());
        assertFalse(AdvancementEditGUI.isEditing(player.getUniqueId()));
    }
}
