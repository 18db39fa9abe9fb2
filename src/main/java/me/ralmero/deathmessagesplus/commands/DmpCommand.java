/*
 * Handles the dmp command: a sender holding the dmp permission who passes exactly the word reload
 * makes the plugin re-read its config, and any other argument count or word gets a usage line
 * instead.
 */
package me.ralmero.deathmessagesplus.commands;

import me.ralmero.deathmessagesplus.DeathMessagesPlus;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DmpCommand implements CommandExecutor {
    private DeathMessagesPlus plugin;

    public DmpCommand(DeathMessagesPlus plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender.hasPermission("dmp")) {
            if(args.length != 1) {
                sender.sendMessage(ChatColor.DARK_GREEN + "Incorrect Command. Usage: /dmp reload");
            }
            if(args.length == 1) {
                if (args[0].equals("reload")) {
                    plugin.reloadConfig();
                    sender.sendMessage(ChatColor.DARK_GREEN + "Config Reloaded!");
                    return true;
                }else {
                    sender.sendMessage(ChatColor.DARK_GREEN + "Incorrect Command. Usage: /dmp reload");
                }
            }
        }
        // Senders without permission get no reply and land here, as does every usage error, so
        // only a successful reload returns true.
        return false;
    }
}
