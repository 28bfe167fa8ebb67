/*
 * Drives the /gungame commands through a TestServer console script and checks the printed text:
 * the help and permission replies, zone creation, listing and deletion with what lands in
 * Util/Cache.dat, and who may see whose stats. Each test starts in a fresh server folder and its
 * lines run in the order given, so each expected message depends on the steps before it.
 */
package de.ZenreVo.MiniGunGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommandsTest {

    @Test
    public void helpGoesToAdminsAlone() throws Exception {
        String printed = new TestServer().run("join admin MiniGunGame.Admin", "join bob", "as admin gungame",
                "as admin gungame help", "as bob gungame help", "gungame help", "as admin gungame what");
        // Two headers, because plain gungame and gungame help from admin each print the help,
        // while bob and the console get refusals and admin's gungame what gets Unknown.
        assertEquals(2, TestServer.count(printed, "----- GunGame help -----"));
        // Every line sent to admin carries the [admin] tag: seven per help, times two, plus the
        // Unknown reply makes 15.
        assertEquals("7 help lines twice, then Unknown", 15, TestServer.count(printed, "[admin] "));
        assertTrue(printed.contains("[admin] [MiniGunGame] Unknown command!"));
        assertTrue(printed.contains("[bob] [MiniGunGame] You do not have permission"));
        // The leading newline and the missing tag mark a line printed by the console sender, which
        // received the bare gungame help because Server.run hands any line without a keyword of
        // its own to the console.
        assertTrue(printed.contains("\n[MiniGunGame] Only players can use this command!"));
    }

    @Test
    public void zonesAreCreatedListedAndDeleted() throws Exception {
        TestServer server = new TestServer();
        // The script meets each refusal before the step that clears it: list and setrespawn with
        // nothing, create before a selection, create before a respawn, and only then both set; the
        // selection is typed maximum corner first.
        String printed = server.run("join admin MiniGunGame.Admin", "as admin gungame list", "as admin gungame setrespawn",
                "as admin gungame create arena", "select admin 20 70 20 10 60 10", "as admin gungame create arena",
                "move admin 50 64 50", "as admin gungame setrespawn Arena", "as admin gungame setrespawn tower",
                "as admin gungame create arena", "as admin gungame create Tower", "as admin gungame list",
                "as admin gungame delete ARENA", "as admin gungame delete arena", "as admin gungame list");
        assertTrue(printed.contains("There are no zones yet!"));
        assertTrue(printed.contains("Usage: /gungame setrespawn <zone>"));
        assertTrue(printed.contains("Select the zone with WorldEdit first!"));
        assertTrue(printed.contains("Set the respawn point of this zone first!"));
        assertTrue(printed.contains("The respawn point of Arena is set!"));
        assertTrue(printed.contains("The zone arena is created!"));
        // Names are listed in lower case although Tower was typed with a capital, and deleting
        // ARENA removes arena, so names match regardless of case; the second delete then finds
        // nothing.
        assertTrue(printed.contains("] arena, tower, "));
        assertTrue(printed.contains("The zone ARENA is deleted!"));
        assertTrue(printed.contains("This zone does not exist!"));
        assertTrue(printed.contains("] tower, "));
        // Only TOWER is left in Cache.dat, and it reuses the same selection and the spot where
        // admin stood for its respawn.
        String cache = server.file("Util/Cache.dat");
        assertFalse(cache.contains("ARENA"));
        assertTrue(cache.contains("TOWER:"));
        // Maximum corner first, as Region.serialize writes it; Selection sorted the corners, so
        // the order in which they were typed does not matter.
        assertTrue(cache.contains("world, 20.0, 70.0, 20.0//world, 10.0, 60.0, 10.0"));
        assertTrue(cache.contains("world, 50.0, 64.0, 50.0, 0.0, 0.0"));
    }

    @Test
    public void statsOfOthersNeedTheirOwnPermission() throws Exception {
        // Server.run replaces a known player's permissions when it joins again, so admin quits and
        // rejoins to gain ShowStats.Others; carol is asked for before she has joined.
        String printed = new TestServer().run("join admin MiniGunGame.Admin MiniGunGame.ShowStats", "join bob",
                "as admin gungame stats", "as admin gungame stats bob", "quit admin",
                "join admin MiniGunGame.Admin MiniGunGame.ShowStats MiniGunGame.ShowStats.Others",
                "as admin gungame stats carol", "as admin gungame stats bob", "join carol MiniGunGame.ShowStats",
                "as carol gungame stats");
        // Fresh players show all zeros, with K/D 0.00 although nobody has died; the three matches
        // are admin's own stats, admin's view of bob once Others is granted and carol's own, so
        // the earlier look at bob without Others prints none.
        assertEquals("admin twice, then carol without Admin", 3, TestServer.count(printed, "Kills: 0 Deaths: 0 Max level: 0 K/D: 0.00"));
        assertTrue(printed.contains("Usage: /gungame stats [player]"));
        assertTrue(printed.contains("This player is not online!"));
    }
}
