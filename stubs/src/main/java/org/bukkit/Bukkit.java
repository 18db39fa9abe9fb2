// Stand-in for the Bukkit API's Bukkit and for the server: loads the jars in ./plugins, then reads console lines.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    public static final Map<String, Command> commands = new HashMap<>();
    private static final PluginManager pluginManager = new PluginManager();
    private static final Map<String, Player> players = new HashMap<>();

    public static PluginManager getPluginManager() { return pluginManager; }

    /**
     * Prints one line to standard output and returns nothing, unlike Bukkit, which sends the
     * message to players and returns how many received it.
     */
    public static void broadcastMessage(String message) { System.out.println("[Broadcast] " + message); }

    public static void main(String[] args) throws Exception {
        for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
            enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Bukkit.class.getClassLoader()), new File("plugins"));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                run(line);
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void enable(ClassLoader loader, File dir) throws Exception {
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, c) -> commands.put(name, new Command(c.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
        plugin.dataFolder = new File(dir, (String) yml.get("name"));
        plugin.onEnable();
    }

    public static void run(String line) throws Exception {
        String[] w = line.trim().split(" +");
        if (w[0].equals("hit")) {
            Player player = player(w[1]);
            EntityType type = EntityType.valueOf(w[2]);
            EntityDamageEvent hit = new EntityDamageByEntityEvent(() -> type, player, DamageCause.ENTITY_ATTACK, Double.parseDouble(w[3]));
            pluginManager.callEvent(hit);
            player.health -= hit.getFinalDamage();
            if (player.health <= 0) {
                die(player, hit, null);
            }
        } else if (w[0].equals("die")) {
            die(player(w[1]), new EntityDamageEvent(player(w[1]), DamageCause.valueOf(w[2]), 0), w.length > 3 ? player(w[3]) : null);
        } else if (w[0].equals("as")) {
            dispatch(player(w[1]), Arrays.copyOfRange(w, 2, w.length));
        } else {
            dispatch(new CommandSender("CONSOLE", true), w);
        }
    }

    private static Player player(String name) { return players.computeIfAbsent(name, Player::new); }

    private static void dispatch(CommandSender sender, String[] w) {
        commands.get(w[0]).execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
    }

    private static void die(Player player, EntityDamageEvent cause, Player killer) throws Exception {
        player.lastDamageCause = cause;
        player.killer = killer;
        PlayerDeathEvent death = new PlayerDeathEvent(player, player.getName() + " died");
        pluginManager.callEvent(death);
        if (!death.getDeathMessage().isEmpty()) {
            System.out.println("[Death] " + death.getDeathMessage());
        }
        player.health = 20;
    }
}
