/*
 * Runs the plugin inside the stub server and checks what it prints. enable loads the plugin once
 * from the test classpath and captures standard output; run can rewrite and reload config.yml,
 * then feeds console lines and returns only the output they produce. Tests share the server, its
 * players and the config file, so a call with a null yml reuses the config last written, possibly
 * by another test.
 */
package me.ralmero.deathmessagesplus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import java.nio.file.*;
import me.ralmero.deathmessagesplus.utils.Utils;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class DeathMessagesPlusTest {
    @TempDir
    static Path plugins;
    static Path config;
    static String shipped;
    static ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeAll
    static void enable() throws Exception {
        Bukkit.enable(DeathMessagesPlusTest.class.getClassLoader(), plugins.toFile());
        config = plugins.resolve("DeathMessagesPlus/config.yml");
        // Read right after enable, before any test rewrites the file, so it holds the bundled
        // config.yml that saveDefaultConfig copied.
        shipped = new String(Files.readAllBytes(config));
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    static String run(String yml, String... lines) throws Exception {
        if (yml != null) {
            Files.write(config, yml.getBytes());
            // Writing the file alone changes nothing the plugin sees; dmp reload makes it read the
            // file again.
            Bukkit.run("dmp reload");
        }
        // Cleared after the reload so that its Config Reloaded! reply is not part of the result.
        out.reset();
        for (String line : lines) {
            Bukkit.run(line);
        }
        return out.toString("UTF-8");
    }

    @Test
    void enableWritesDefaultConfig() throws Exception {
        assertEquals(new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml"))), shipped);
    }

    @Test
    void reloadReadsEditedConfig() throws Exception {
        run("lava: ['&cold %player%']");
        Files.write(config, "lava: [new %player%]".getBytes());
        // The file changed without a reload, so the old message still applies, with &c turned into
        // the section-sign code.
        assertEquals("[Death] \u00a7cold al\n", run(null, "die al LAVA"));
        assertEquals("[to CONSOLE] \u00a72Config Reloaded!\n[Death] new al\n", run(null, "dmp reload", "die al LAVA"));
    }

    @Test
    void otherCommandsGetUsage() throws Exception {
        String usage = "[to CONSOLE] \u00a72Incorrect Command. Usage: /dmp reload\n[to CONSOLE] /dmp reload\n";
        assertEquals(usage, run(null, "dmp"));
        assertEquals(usage, run(null, "dmp relaod"));
        assertEquals("[to bob] /dmp reload\n", run(null, "as bob dmp reload"));
    }

    @Test
    void lethalMobHitBroadcasts() throws Exception {
        // 25 damage takes steve from 20 health to -5, so he also dies; the missing [Death] line
        // shows his death message was emptied.
        assertEquals("[Broadcast] \u00a72steve was eaten\n", run(shipped, "hit steve ZOMBIE 25"));
    }

    @Test
    void otherHitsBroadcastNothing() throws Exception {
        assertEquals("", run("zombie: [a]\nslime: []", "hit al ZOMBIE 5", "hit al PLAYER 25", "hit al SLIME 25"));
    }

    @Test
    void chatTranslatesColourCodes() {
        // &a becomes §a, &z stays because z is no colour code, &L becomes lowercase §l, and the
        // last & has no character after it.
        assertEquals("\u00a7aA&z\u00a7l&", Utils.chat("&aA&z&L&"));
    }

    @Test
    void listedCauseSetsDeathMessage() throws Exception {
        assertEquals("[Death] \u00a7ecarl fell\n", run(shipped, "die carl FALL"));
    }

    @Test
    void deathMessageByKillerAndCause() throws Exception {
        assertEquals("", run("fall-damage: [b %player%]", "die dan ENTITY_ATTACK"));
        assertEquals("[Death] erin died\n", run(null, "die erin ENTITY_ATTACK carl"));
        assertEquals("[Death] b erin\n", run(null, "die erin FALL carl"));
        // A Player built here has no last damage cause and goes straight to the listeners, yet its
        // message still ends empty.
        PlayerDeathEvent death = new PlayerDeathEvent(new Player("fay"), "fay died");
        Bukkit.getPluginManager().callEvent(death);
        assertEquals("", death.getDeathMessage());
    }
}
