/*
 * Plugin entry point that, when enabled, publishes itself through a static accessor and registers
 * the chat-input listener with the plugin manager. getInstance returns null until onEnable has
 * run.
 */
package norveto.premiumAdvancements;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import norveto.premiumAdvancements.listener.PlayerChatInputListener;

public class PremiumAdvancements extends JavaPlugin {

    private static PremiumAdvancements instance;

    public static PremiumAdvancements getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        Bukkit.getPluginManager().registerEvents(new PlayerChatInputListener(), this);
    }
}
