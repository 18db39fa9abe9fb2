package me.ralmero.deathmessagesplus.utils;

import org.bukkit.ChatColor;

public class Utils {

    // Add color to a string!
    public static String chat(String s){

        // Only '&' followed by a valid code character is converted.
        return ChatColor.translateAlternateColorCodes('&',s);
    }

}
