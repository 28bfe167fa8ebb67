package de.ZenreVo.MiniGunGame;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/**
 * A fresh server folder with the built plugin in plugins/, where the stand-in server starts as its
 * users start it: its own java process, with the console lines on its standard input.
 */
class TestServer {

    /**
     * An admin, the zone ARENA from 10 60 10 to 20 70 20 with its respawn at 50 64 50, and the reload
     * that loads it.
     */
    static final String ZONE = "join admin MiniGunGame.Admin MiniGunGame.ShowStats MiniGunGame.ShowStats.Others\n"
            + "move admin 50 64 50\nas admin gungame setrespawn arena\nselect admin 10 60 10 20 70 20\n"
            + "as admin gungame create arena\nreload";

    final Path dir = Files.createTempDirectory("server");

    TestServer() throws IOException {
        Files.copy(Paths.get("target/MiniGunGame.jar"), Files.createDirectory(dir.resolve("plugins")).resolve("MiniGunGame.jar"));
    }

    /**
     * Types the lines and stop, and gives back what the server printed.
     */
    String run(List<String> options, String... lines) throws Exception {
        List<String> command = new ArrayList<String>(Arrays.asList("java", "-jar", Paths.get("stubs/target/server.jar").toAbsolutePath().toString()));
        command.addAll(options);
        Process process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
        try (Writer in = new java.io.OutputStreamWriter(process.getOutputStream())) {
            in.write(String.join("\n", lines) + "\nstop\n");
        }
        String printed = new Scanner(process.getInputStream()).useDelimiter("\\A").next();
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        return printed;
    }

    String run(String... lines) throws Exception {
        return run(new ArrayList<String>(), lines);
    }

    String file(String name) throws IOException {
        return new String(Files.readAllBytes(dir.resolve("plugins/MiniGunGame_-_Reloaded/" + name)));
    }

    static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
