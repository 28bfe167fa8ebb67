/*
 * Plays out a player's time in a zone through the console script: entering and leaving, kills and
 * respawns, cancelled drops, hunger and mixed fights, and quitting mid-game. Each test first runs
 * TestServer.ZONE, so the zone ARENA spans blocks 10 60 10 to 20 70 20 with its respawn at 50 64
 * 50, and admin stands outside it.
 */
package de.ZenreVo.MiniGunGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ZoneTest {

    /**
     * What look prints for a player out of play with nothing on it: survival, full health, no
     * armour and no items.
     */
    private static final String EMPTY = ", SURVIVAL, health 20.0\narmour: []\nitems: []";

    @Test
    public void enteringGivesKitOneAndLeavingGivesBackWhatThePlayerHad() throws Exception {
        // bob enters at 15 65 15, stays inside on the border block 20 70 20, leaves at 21 70 20,
        // then moves again outside, which must not repeat the leave message.
        String printed = new TestServer().run(TestServer.ZONE, "join bob", "move bob 15 65 15", "look bob",
                "move bob 20.9 70.5 20.9", "look bob", "move bob 21 70 20", "look bob", "move bob 40 64 40");
        assertEquals(1, TestServer.count(printed, "[bob] [MiniGunGame] You entered the GunGame zone!"));
        // Entering switches to adventure and hands out the first kit: leather armour and an
        // unbreakable wooden sword.
        assertTrue(printed.contains("ADVENTURE, health 20.0\narmour: [LEATHER_BOOTS:0 x1, LEATHER_LEGGINGS:0 x1, "
                + "LEATHER_CHESTPLATE:0 x1, LEATHER_HELMET:0 x1]\nitems: [WOOD_SWORD:0 x1 unbreakable]"));
        // The border blocks count as inside, so one step past x = 20 alone leaves.
        assertTrue(printed.contains("bob at world 20.9 70.5 20.9 yaw 0.0 pitch 0.0, ADVENTURE"));
        assertEquals(1, TestServer.count(printed, "[bob] [MiniGunGame] You left the GunGame zone!"));
        // Leaving gives back what bob held before entering, here nothing, and survival mode, and
        // the move itself goes through to 21 70 20.
        assertTrue(printed.contains("bob at world 21.0 70.0 20.0 yaw 0.0 pitch 0.0" + EMPTY));
    }

    @Test
    public void aKillInTheZoneRaisesTheKillerAndSendsTheVictimToTheRespawn() throws Exception {
        // kill bob alice makes bob the victim and alice the killer, both inside the zone.
        String printed = new TestServer().run(TestServer.ZONE, "join alice", "join bob", "move alice 15 65 15",
                "move bob 14 65 14", "kill bob alice", "look alice", "look bob",
                "as admin gungame stats alice", "as admin gungame stats bob", "kill bob");
        // Server.kill prints the death event after the listeners ran, so no message, no drops and
        // no experience show the plugin cleared them for a death in the zone.
        assertTrue(printed.contains("[alice] [MiniGunGame] You killed bob!\n[alice] [MiniGunGame] You are now level 2!\n"
                + "no death message, drops: 0, experience: 0"));
        // Reaching level 2 swaps alice's sword for the second kit.
        assertTrue(printed.contains("items: [STONE_SWORD:0 x1 unbreakable, BOW:0 x1 unbreakable, ARROW:0 x16 unbreakable]"));
        // Server.kill moves a victim to the spawn at 0.5 64 0.5 only if its health is still 0
        // after the event, so bob standing at 50 64 50 with nothing means the plugin healed him,
        // sent him to the zone's respawn and took him out of play.
        assertTrue(printed.contains("bob at world 50.0 64.0 50.0 yaw 0.0 pitch 0.0" + EMPTY));
        assertTrue(printed.contains("Kills: 1 Deaths: 0 Max level: 2 K/D: 1.00"));
        assertTrue(printed.contains("Kills: 0 Deaths: 1 Max level: 1 K/D: 0.00"));
        // bob now stands outside, so the event keeps its default text and the 7 experience
        // Server.kill passes in; drops are 0 only because his inventory is empty.
        assertTrue("outside the zone a death is left alone", printed.contains("bob died, drops: 0, experience: 7"));
    }

    @Test
    public void dropsHungerAndFightsWithOutsidersAreCancelledInTheZone() throws Exception {
        String printed = new TestServer().run(TestServer.ZONE, "join alice", "join bob", "join carol",
                "move alice 15 65 15", "move bob 14 65 14", "drop alice", "hunger alice", "drop carol", "hunger carol",
                "hit alice bob", "hit alice carol", "hit carol alice", "hit carol admin");
        // In order: alice's drop and hunger are cancelled in the zone, carol's outside are not;
        // hit alice bob is between two players in the zone, alice with carol and carol with alice
        // mix inside and outside, and carol with admin are both outside.
        assertTrue(printed.contains("\ncancelled\ncancelled\nnot cancelled\nnot cancelled\n"
                + "not cancelled\ncancelled\ncancelled\nnot cancelled\n"));
    }

    @Test
    public void quittingInTheZoneGivesBackTheItemsAndSavesTheStats() throws Exception {
        TestServer server = new TestServer();
        // alice quits in the zone holding the second kit; the reload before she rejoins makes her
        // stats come from saved data.
        String printed = server.run(TestServer.ZONE, "join alice", "join bob", "move alice 15 65 15", "move bob 14 65 14",
                "kill bob alice", "quit alice", "reload", "join alice", "look alice", "as admin gungame stats alice");
        // After rejoining she holds what she had before entering, at the spot where she quit, in
        // survival.
        assertTrue(printed.contains("alice at world 15.0 65.0 15.0 yaw 0.0 pitch 0.0" + EMPTY));
        assertTrue(printed.contains("Kills: 1 Deaths: 0 Max level: 2"));
        // A second run on the same folder restarts the server; bob never quit, so his death shows
        // only if the first run saved it when stop disabled the plugin.
        printed = server.run(TestServer.ZONE, "join bob", "as admin gungame stats bob");
        assertTrue("saved on stop", printed.contains("Kills: 0 Deaths: 1 Max level: 1"));
    }
}
