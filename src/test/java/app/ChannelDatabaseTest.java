/*
 * Checks under Robolectric that XmlChannelParser reads 40 channels from the shipped file, with
 * every field of the first one correct. It also checks that ChannelDatabase keeps favourite flags
 * after being closed and reopened, without filling the table a second time. Channels are looked up
 * by name through queryChannels.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.data.Channel;
import app.data.ChannelDatabase;
import app.network.XmlChannelParser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shipped data file as XmlChannelParser reads it, and the database rules the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Channel channel(ChannelDatabase db, String name) {
        // Returns the first row with that name and throws if there is none, so each name used by
        // the tests must exist in the shipped file.
        return db.queryChannels("channelname =?", new String[] {name}, null).get(0);
    }

    @Test
    public void parserReadsEveryFieldOfTheShippedFile() {
        List<Channel> channels = new XmlChannelParser().parseChannels(context);
        assertEquals(40, channels.size());
        Channel first = channels.get(0);
        assertEquals("19.2E", first.getOrbitPos());
        assertEquals("Astra 19.2E", first.getOrbitName());
        assertEquals("Das Erste HD", first.getChannelName());
        assertEquals("11494", first.getFrequency());
        assertEquals('H', first.getPolarization());
        assertEquals("22000 2/3", first.getSymbolFec());
        assertEquals("Germany", first.getCountry());
        assertEquals("General", first.getCategory());
        assertEquals("FTA", first.getEncryption());
    }

    @Test
    public void favouriteToggleIsStoredAndFlipsBack() {
        ChannelDatabase db = new ChannelDatabase(context);
        Channel zdf = channel(db, "ZDF HD");
        assertEquals(0, zdf.getFavourite());
        // After the write, toggleFavourite has already changed the object itself, so the flag is
        // checked on zdf without querying again.
        db.toggleFavourite(zdf);
        assertEquals(1, zdf.getFavourite());
        db.close();

        // Reopening the same file does not run onCreate, so the row count stays at 40 and the
        // stored flag reads 1.
        db = new ChannelDatabase(context);
        assertEquals("filled only the first time", 40, db.queryChannels(null, null, null).size());
        assertEquals(1, channel(db, "ZDF HD").getFavourite());
        // The old zdf object holds 1 after the first toggle, so toggling it again writes 0.
        db.toggleFavourite(zdf);
        assertEquals(0, zdf.getFavourite());
        assertEquals(0, channel(db, "ZDF HD").getFavourite());
        db.close();
    }

    @Test
    public void favouritesOfOneOrbitOrOfAll() {
        ChannelDatabase db = new ChannelDatabase(context);
        db.toggleFavourite(channel(db, "ZDF HD"));
        db.toggleFavourite(channel(db, "Rai 1 HD"));
        // Only ZDF HD is on 19.2E, so filtering by that orbit leaves out Rai 1 HD.
        List<Channel> astra = db.getFavourites("19.2E");
        assertEquals(1, astra.size());
        assertEquals("ZDF HD", astra.get(0).getChannelName());
        List<Channel> all = db.getFavourites(null);
        assertEquals(2, all.size());
        // Results across all orbits are ordered by channel name, and "Rai 1 HD" sorts before "ZDF
        // HD".
        assertEquals("Rai 1 HD", all.get(0).getChannelName());
        db.close();
    }
}
