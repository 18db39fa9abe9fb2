/*
 * Starts the plugin: writes the bundled config.yml into the data folder when none is there yet,
 * gives the dmp command its executor and registers two event listeners, each handed this plugin.
 */
package me.ralmero.deathmessagesplus;

import me.ralmero.deathmessagesplus.commands.DmpCommand;
import me.ralmero.deathmessagesplus.events.MobDeathEvent;
import me.ralmero.deathmessagesplus.events.OtherDeathEvent;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class DeathMessagesPlus extends JavaPlugin {

    @Override
    public void onEnable() {
        saveDefaultConfig();
        getCommand("dmp").setExecutor(new DmpCommand(this));
        Bukkit.getPluginManager().registerEvents(new MobDeathEvent(this), this);
        Bukkit.getPluginManager().registerEvents(new OtherDeathEvent(this), this);
    }
}
