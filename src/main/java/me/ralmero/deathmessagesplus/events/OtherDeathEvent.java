/*
 * Replaces the death message for environmental deaths with a random configured line. On each
 * player death it reads the last damage cause, maps it to a config key, picks a line from that
 * key's list, colours it, and sets it as the event's message; unlisted causes and empty lists
 * leave the message as it stands at that point.
 */
package me.ralmero.deathmessagesplus.events;

import java.util.List;
import java.util.Random;

import me.ralmero.deathmessagesplus.DeathMessagesPlus;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;

public class OtherDeathEvent implements Listener {

    private DeathMessagesPlus plugin;

    public OtherDeathEvent(DeathMessagesPlus plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    void onPlayerDeath(PlayerDeathEvent e) {
        Player victim = e.getEntity();

        // A death with no recorded damage gives a null cause, which matches no branch and so
        // returns early.
        DamageCause cause = victim.getLastDamageCause() == null ? null : victim.getLastDamageCause().getCause(); // getting the dmg type

        String path = null;

        // getKiller gives a player or null, so this clears the default message for every death not
        // caused by a player, including mob kills that MobDeathEvent broadcasts.
        if(!(e.getEntity().getKiller() instanceof Entity)){
            e.setDeathMessage("");
        }

        if (cause == DamageCause.FALL) {
            path = "fall-damage";
        }else if(cause == DamageCause.DROWNING){
            path = "drowning";
        }else if(cause == DamageCause.LAVA){
            path = "lava";
        }else if(cause == DamageCause.SUFFOCATION){
            path = "suffocation";
        }else if(cause == DamageCause.WITHER){
            path = "wither";
        }else if(cause == DamageCause.FIRE_TICK){
            path = "fire-tick";
        }else if(cause == DamageCause.FIRE){
            path = "fire";
        }else if(cause == DamageCause.STARVATION){
            path = "starvation";
        }else if(cause == DamageCause.CONTACT){
            path = "cactus";
        }else if(cause == DamageCause.MAGIC) {
            path = "potion";
        }else if (cause == DamageCause.VOID){
            path = "void";
        }else if(cause == DamageCause.LIGHTNING){
            path = "lightning";
        }
        if(path == null){
            return;
        }
        Random random = new Random();
        List<String> messages = plugin.getConfig().getStringList(path);
        if(messages.isEmpty()){
            return;
        }
        // Unlike the mob broadcast, %player% here takes the display name.
        String message = messages.get(random.nextInt(messages.size())).replace("%player%", victim.getDisplayName());
        message = ChatColor.translateAlternateColorCodes('&', message);
        e.setDeathMessage(message);
    }

}
