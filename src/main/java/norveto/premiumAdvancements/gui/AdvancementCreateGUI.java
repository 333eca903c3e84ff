/*
 * Keeps one draft advancement per player in a static map shared by every instance. open creates
 * the draft, and later chat input either hands it to the listener's pending world-input map on
 * "worlds" or discards it on "close".
 */
package norveto.premiumAdvancements.gui;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

import norveto.premiumAdvancements.listener.PlayerChatInputListener;
import norveto.premiumAdvancements.model.CustomAdvancement;

public class AdvancementCreateGUI {

    private static final Map<UUID, CustomAdvancement> drafts = new ConcurrentHashMap<>();

    private final Player player;

    public AdvancementCreateGUI(Player player) {
        this.player = player;
    }

    public void open() {
        // putIfAbsent keeps an unfinished draft, so opening again resumes it rather than starting
        // an empty one.
        drafts.putIfAbsent(player.getUniqueId(), new CustomAdvancement());
        player.sendMessage("§eType §fworlds§e, then world names and §fdone§e, to choose the worlds; §fclose§e to finish");
    }

    /**
     * True from the first open until that player types "close".
     */
    public static boolean isInCreation(UUID uuid) {
        return drafts.containsKey(uuid);
    }

    public static void handleChatInput(Player player, String message) {
        UUID uuid = player.getUniqueId();
        // Matching ignores case. "worlds" does nothing unless a draft exists, while "close"
        // removes any draft and is harmless when none exists; other text is not acted on here.
        if (message.equalsIgnoreCase("worlds") && drafts.containsKey(uuid))
            PlayerChatInputListener.pendingWorldInput.put(uuid, drafts.get(uuid));
        else if (message.equalsIgnoreCase("close"))
            drafts.remove(uuid);
    }
}
