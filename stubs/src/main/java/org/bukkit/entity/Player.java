// Stand-in for the Bukkit API's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;

public class Player extends CommandSender implements Entity {
    /**
     * A public field here, unlike Bukkit, where health changes through setHealth.
     */
    public double health = 20;
    public EntityDamageEvent lastDamageCause;
    public Player killer;

    public Player(String name) { super(name, false); }

    public EntityType getType() { return EntityType.PLAYER; }

    public double getHealth() { return health; }

    public String getDisplayName() { return getName(); }

    public EntityDamageEvent getLastDamageCause() { return lastDamageCause; }

    public Player getKiller() { return killer; }
}
