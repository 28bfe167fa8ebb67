/*
 * Starts the built plugin in fresh server folders and checks its start-up: the default files it
 * writes, the extra enable on the very first start, its refusal to load without WorldEdit, and the
 * update notice driven by a local page named in config.yml.
 */
package de.ZenreVo.MiniGunGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Test;

public class StartTest {

    @Test
    public void startsWithWorldEditAndStopsWithoutIt() throws Exception {
        TestServer server = new TestServer();
        String first = server.run();
        // Only the first start, when the plugin folder does not exist yet, shows Enabling twice;
        // the second run on the same folder shows it once.
        assertEquals("the first start reloads once", 2, TestServer.count(first, "Enabling MiniGunGame_-_Reloaded"));
        assertEquals(1, TestServer.count(first, "Plugin was loaded successfully!"));
        assertTrue(server.file("config.yml").contains("CheckForUpdates: true"));
        assertTrue(server.file("Kits.yml").contains("Helmet: 298"));
        assertTrue(server.file("Messages.yml").contains("LeaveArea"));
        String second = server.run();
        assertEquals(1, TestServer.count(second, "Enabling MiniGunGame_-_Reloaded"));
        assertTrue(second.contains("Plugin was loaded successfully!"));

        // The option follows the jar path, so Server.main starts without WorldEdit; the plugin
        // then reports no successful load and the console's gungame list gets the server's own
        // Unknown command reply.
        String without = server.run(Arrays.asList("--without-worldedit"), "gungame list");
        assertTrue(without.contains("You need WorldEdit to use this plugin!"));
        assertFalse(without.contains("Plugin was loaded successfully!"));
        assertTrue(without.contains("Unknown command."));
    }

    @Test
    public void anotherVersionOnTheUpdatePageGivesAdminsTheNotice() throws Exception {
        TestServer server = new TestServer();
        Path page = server.dir.resolve("version.txt");
        // The config is written before the first start, into the folder the plugin reads, so the
        // update check uses this page from the outset.
        Path config = Files.createDirectories(server.dir.resolve("plugins/MiniGunGame_-_Reloaded")).resolve("config.yml");
        // The page's file: URI serves as UpdateURL, which UpdateChecker opens like any other URL;
        // the prefix's &7 and &6 codes become colour characters that the console strips, leaving
        // [MiniGunGame]. CheckForUpdates is left open for each run to append true or false.
        String settings = "MiniGunGame:\n  Prefix: '&7[&6MiniGunGame&7]'\n  UpdateURL: '" + page.toUri() + "'\n  CheckForUpdates: ";
        Files.write(page, "2.0".getBytes());
        Files.write(config, (settings + "true").getBytes());
        String printed = server.run("join admin MiniGunGame.Admin", "join bob");
        assertTrue(printed.contains("\n[MiniGunGame] A new update is available!"));
        assertTrue(printed.contains("[admin] [MiniGunGame] A new Spigot update is available!"));
        // bob lacks MiniGunGame.Admin and gets no message of any kind, not only no notice.
        assertFalse(printed.contains("[bob]"));

        // No notice with 1.0, as UpdateChecker.check compares the page's trimmed first line with
        // the plugin's version, so this step relies on the built plugin being 1.0.
        Files.write(page, "1.0".getBytes());
        assertFalse(server.run("join admin MiniGunGame.Admin").contains("update"));
        Files.write(page, "2.0".getBytes());
        // With CheckForUpdates false no notice appears, although the page once more names another
        // version.
        Files.write(config, (settings + "false").getBytes());
        assertFalse(server.run("join admin MiniGunGame.Admin").contains("update"));
    }
}
