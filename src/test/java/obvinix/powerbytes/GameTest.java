package obvinix.powerbytes;

import java.nio.file.Path;

import net.fabricmc.loader.impl.StandInGame;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import obvinix.powerbytes.data.PbServerData;
import obvinix.powerbytes.data.PbStats;

/**
 * Base of the tests that play: each test gets a new game on a fresh world, with one player.
 */
public abstract class GameTest {
    @TempDir
    protected Path worldDir;
    protected StandInGame game;

    @BeforeEach
    void startGame() {
        game = StandInGame.start(worldDir);
    }

    @AfterEach
    void stopGame() {
        game.stop();
    }

    protected class_3222 player() {
        return game.player();
    }

    protected PbStats stats() {
        return PbServerData.getPlayerStats(game.player());
    }

    protected void run(String command) {
        try {
            game.command(command);
        } catch (Exception e) {
            throw new AssertionError(command, e);
        }
    }
}
