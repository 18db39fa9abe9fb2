/*
 * Broadcasts a configured line to the whole server when a player takes a fatal hit from a listed
 * mob or projectile. It watches entity-on-entity damage, predicts whether the hit kills, turns the
 * damager's type into a config key, and picks one random line from the string list under that key.
 * Unlisted damagers and keys with no lines send nothing.
 */
package me.ralmero.deathmessagesplus.events;

import java.util.List;
import java.util.Random;

import me.ralmero.deathmessagesplus.DeathMessagesPlus;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class MobDeathEvent implements Listener {
    private DeathMessagesPlus plugin;

    public MobDeathEvent(DeathMessagesPlus plugin) {
        this.plugin = plugin;
    }

    /**
     * Cancelled hits are skipped because they deal no damage and would announce a death that never
     * happens.
     */
    @EventHandler(ignoreCancelled = true)
    void onPlayerDamaged(EntityDamageByEntityEvent e) {
        if (e.getEntity() instanceof Player) {

            Player player = (Player) e.getEntity();
            double damage = e.getFinalDamage();
            double health = player.getHealth();

            // The hit counts as fatal when final damage reaches the remaining health: health 4.0
            // and damage 5.5 leave -1.5, so a line is sent, while health 6.0 and damage 5.5 leave
            // 0.5, so nothing is.
            if (health - damage <= 0) {

                // Only the immediate damager is read, so for ranged attacks this is the
                // projectile, not the shooter.
                EntityType entity = e.getDamager().getType();

                String path = null;

                if (entity == EntityType.SLIME) {
                    path = "slime";
                } else if (entity == EntityType.ZOMBIE) {
                    path = "zombie";
                } else if (entity == EntityType.PIG_ZOMBIE) {
                    path = "pigman";
                } else if (entity == EntityType.ARROW) {
                    // Any arrow maps to the skeleton key, whoever or whatever fired it.
                    path = "skeleton";
                } else if (entity == EntityType.MAGMA_CUBE) {
                    path = "magmacube";
                } else if (entity == EntityType.HUSK) {
                    path = "husk";
                } else if (entity == EntityType.SPIDER) {
                    path = "spider";
                } else if (entity == EntityType.CAVE_SPIDER) {
                    path = "cavespider";
                } else if (entity == EntityType.WITHER_SKELETON) {
                    path = "witherskeleton";
                } else if (entity == EntityType.WITHER) {
                    path = "witherboss";
                } else if (entity == EntityType.ENDER_DRAGON) {
                    path = "dragon";
                } else if (entity == EntityType.ELDER_GUARDIAN) {
                    path = "elderguardian";
                } else if (entity == EntityType.PRIMED_TNT) {
                    path = "tnt";
                } else if (entity == EntityType.CREEPER) {
                    path = "creeper";
                } else if (entity == EntityType.GHAST) {
                    path = "ghast";
                } else if (entity == EntityType.ENDERMAN) {
                    path = "enderman";
                } else if (entity == EntityType.SILVERFISH) {
                    path = "silverfish";
                } else if (entity == EntityType.WITCH) {
                    path = "witch";
                } else if (entity == EntityType.SHULKER) {
                    path = "shulker";
                } else if (entity == EntityType.GUARDIAN) {
                    path = "guardian";
                } else if (entity == EntityType.IRON_GOLEM) {
                    path = "golem";
                } else if (entity == EntityType.ZOMBIE_VILLAGER) {
                    path = "zombievillager";
                } else if (entity == EntityType.ENDERMITE) {
                    path = "endermite";
                } else if (entity == EntityType.PHANTOM) {
                    path = "phantom";
                } else if (entity == EntityType.DROWNED) {
                    path = "drowned";
                } else if (entity == EntityType.PILLAGER) {
                    path = "pillager";
                } else if (entity == EntityType.RAVAGER) {
                    path = "ravager";
                } else if (entity == EntityType.ILLUSIONER) {
                    path = "illusioner";
                }

                // Damagers outside the list above, such as players, produce no broadcast.
                if (path == null) {
                    return;
                }

                Random rand = new Random();
                // A missing key gives an empty list, which the next check turns into no message.
                List<String> msgs = plugin.getConfig().getStringList(path);
                if (msgs.isEmpty()) {
                    return;
                }
                // nextInt(size) yields 0 to size-1, so a three-line list picks index 0, 1 or 2
                // with equal chance; %player% takes the account name, not the display name.
                String message = msgs.get(rand.nextInt(msgs.size()))
                        .replace("%player%", player.getName());
                // & colour codes from the config are converted before the line reaches every
                // online player.
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));
            }
        }
    }
}
