/*
 * Tracks, per player, the existing advancement being edited, in a static map shared by every
 * instance. open registers it, and chat input then passes it to the listener's edit map on
 * "worlds" or ends the session on "close".
 */
package norveto.premiumAdvancements.gui;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

import norveto.premiumAdvancements.listener.PlayerChatInputListener;
import norveto.premiumAdvancements.model.CustomAdvancement;

public class AdvancementEditGUI {

    private static final Map<UUID, CustomAdvancement> editing = new ConcurrentHashMap<>();

    private final Player player;
    private final CustomAdvancement advancement;

    public AdvancementEditGUI(Player player, CustomAdvancement advancement) {
        this.player = player;
        this.advancement = advancement;
    }

    public void open() {
        // put replaces any earlier session, so opening on a second advancement switches to it;
        // ConcurrentHashMap rejects null, so a null advancement makes this throw.
        editing.put(player.getUniqueId(), advancement);
        player.sendMessage("§eType §fworlds§e, then world names and §fdone§e, to choose the worlds; §fclose§e to finish");
    }

    /**
     * True from open until that player types "close".
     */
    public static boolean isEditing(UUID uuid) {
        return editing.containsKey(uuid);
    }

    public static void handleChatInput(Player player, String message) {
        UUID uuid = player.getUniqueId();
        // Case is ignored, and "worlds" without an open session does nothing.
        if (message.equalsIgnoreCase("worlds") && editing.containsKey(uuid)) {
            CustomAdvancement advancement = editing.get(uuid);
            // The entry pairs the advancement with itself: key and value are the same object, so a
            // change made through either side lands on the instance given to the constructor.
            PlayerChatInputListener.pendingWorldInputEdit.put(uuid, Map.entry(advancement, advancement));
        }
        else if (message.equalsIgnoreCase("close"))
            editing.remove(uuid);
    }
}
