/*
 * Routes chat from players who are in an advancement prompt away from public chat and into that
 * prompt. The chat event arrives on an async thread. The handler reads four state flags there,
 * cancels the message and schedules the work on the server main thread. There, a world-list prompt
 * toggles loaded world names on an advancement until the player types "done" and the matching GUI
 * reopens. Otherwise the text goes to the create or edit GUI's own chat handler.
 */
package norveto.premiumAdvancements.listener;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import norveto.premiumAdvancements.PremiumAdvancements;
import norveto.premiumAdvancements.gui.AdvancementCreateGUI;
import norveto.premiumAdvancements.gui.AdvancementEditGUI;
import norveto.premiumAdvancements.model.CustomAdvancement;

public class PlayerChatInputListener implements Listener {

    /**
     * Holds, per player UUID, the advancement draft whose allowed worlds are being typed in. A
     * present key means the prompt is active, and "done" removes it.
     */
    public static final Map<UUID, CustomAdvancement> pendingWorldInput = new ConcurrentHashMap<>();
    /**
     * Holds the world prompt used while editing, per player. On "done" the entry's value is passed
     * to the edit GUI.
     */
    public static final Map<UUID, Map.Entry<CustomAdvancement, CustomAdvancement>> pendingWorldInputEdit = new ConcurrentHashMap<>();

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();

        boolean isCreating = AdvancementCreateGUI.isInCreation(uuid);
        boolean isEditing = AdvancementEditGUI.isEditing(uuid);
        boolean isWorldInputCreating = pendingWorldInput.containsKey(uuid);
        boolean isWorldInputEditing = pendingWorldInputEdit.containsKey(uuid);

        // Players in none of the four states chat normally, and the event is left untouched.
        if (!isCreating && !isEditing && !isWorldInputCreating && !isWorldInputEditing)
            return;

        // Cancelling here, on the async thread, keeps the text out of public chat. It has to
        // happen before the event finishes, so it cannot wait for the scheduled task.
        event.setCancelled(true);

        String message = event.getMessage();
        // Bukkit world lookups and GUI opening run on the main thread. The flags were captured at
        // chat time, so the branch chosen reflects the state when the message arrived.
        Bukkit.getScheduler().runTask(PremiumAdvancements.getInstance(), () -> {
            // A world prompt is checked before GUI text input, so it wins if both states are set.
            if (isWorldInputCreating) {
                CustomAdvancement draft = pendingWorldInput.get(uuid);
                // An earlier queued message may have ended the prompt already.
                if (draft == null)
                    return;
                String input = message.trim();

                if (message.equalsIgnoreCase("done")) {
                    pendingWorldInput.remove(uuid);
                    new AdvancementCreateGUI(player).open();
                    return;
                }

                // Only currently loaded worlds are accepted, and each name toggles. For example,
                // typing "world_nether" twice adds it and then removes it.
                if (Bukkit.getWorld(input) != null) {
                    if (draft.getAllowedWorlds().contains(input)) {
                        draft.getAllowedWorlds().remove(input);
                        player.sendMessage("§c- Removed world: " + input);
                    } else {
                        draft.getAllowedWorlds().add(input);
                        player.sendMessage("§a+ Added world: " + input);
                    }
                } else {
                    player.sendMessage("§cWorld not found: " + input);
                }

                // An empty list is shown as "All".
                player.sendMessage("§eCurrent worlds: " + (draft.getAllowedWorlds().isEmpty() ? "§7All" : "§f" + String.join(", ", draft.getAllowedWorlds())));
                player.sendMessage("§eType another world name, or type §fdone§e to finish");
            }
            else if (isWorldInputEditing) {
                Map.Entry<CustomAdvancement, CustomAdvancement> entry = pendingWorldInputEdit.get(uuid);
                if (entry == null)
                    return;
                CustomAdvancement original = entry.getKey();
                CustomAdvancement draft = entry.getValue();

                String input = message.trim();
                if (message.equalsIgnoreCase("done")) {
                    pendingWorldInputEdit.remove(uuid);
                    new AdvancementEditGUI(player, draft).open();
                    return;
                }

                if (Bukkit.getWorld(input) != null) {
                    if (original.getAllowedWorlds().contains(input)) {
                        original.getAllowedWorlds().remove(input);
                        player.sendMessage("§c- Removed world: " + input);
                    } else {
                        original.getAllowedWorlds().add(input);
                        player.sendMessage("§a+ Added world: " + input);
                    }
                } else {
                    player.sendMessage("§cWorld not found: " + input);
                }

                player.sendMessage("§eCurrent worlds: " + (original.getAllowedWorlds().isEmpty() ? "§7All" : "§f" + String.join(", ", original.getAllowedWorlds())));
                player.sendMessage("§eType another world name, or type §fdone§e to finish");
            }
            else if (isCreating) {
                // The create GUI's handler parses the text for whichever field the player is
                // currently filling.
                AdvancementCreateGUI.handleChatInput(player, message);
            }
            else if (isEditing) {
                AdvancementEditGUI.handleChatInput(player, message);
            }
        });
    }
}
