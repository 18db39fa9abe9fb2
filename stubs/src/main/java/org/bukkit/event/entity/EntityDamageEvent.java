// Stand-in for the Bukkit API's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {
    private final Entity entity;
    private final DamageCause cause;
    private final double damage;

    public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
        this.entity = entity;
        this.cause = cause;
        this.damage = damage;
    }

    public Entity getEntity() { return entity; }

    public DamageCause getCause() { return cause; }

    /**
     * Returns the raw damage; Bukkit subtracts armour and other modifiers.
     */
    public double getFinalDamage() { return damage; }

    public enum DamageCause {
        CONTACT, DROWNING, ENTITY_ATTACK, FALL, FIRE, FIRE_TICK, LAVA, LIGHTNING, MAGIC, STARVATION, SUFFOCATION, VOID,
        WITHER
    }
}
