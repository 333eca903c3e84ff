// Stand-in for the Bukkit server.
package org.bukkit.plugin.java;

/**
 * Constructible directly, unlike Bukkit's.
 */
public abstract class JavaPlugin {

    public void onEnable() {
    }
}
