package obvinix.powerbytes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import obvinix.powerbytes.data.PbStats;

class StartTest extends GameTest {
    @Test
    void joiningPlayerGetsStatsAndTheClientReceivesThem() {
        PbStats stats = stats();
        assertNotNull(stats.technique);
        assertNotNull(stats.stamp);
        assertEquals(stats.technique, PowerBytesClient.stats.technique);
        assertEquals(stats.stamp, PowerBytesClient.stats.stamp);
    }
}
