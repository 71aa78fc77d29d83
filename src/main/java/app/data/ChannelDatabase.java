/*
 * Keeps the channel list in one SQLite table. onCreate builds the table and fills it with the
 * channels XmlChannelParser reads. The query methods turn rows back into Channel objects,
 * per-value channel counts and distinct orbit names. Every inserted row starts with favourite 0,
 * and favourite is the only column the class changes afterwards: toggleFavourite writes it and
 * also updates the Channel it was given. Each method opens the database through the helper's
 * getReadableDatabase or getWritableDatabase.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.network.XmlChannelParser;

import java.util.ArrayList;
import java.util.List;

/////////////////////////////////////////////////////////////////
// The channel database: one table of channels, filled from the
// shipped data file the first time, with a favourite flag that
// a channel's favourite field mirrors (1 = favourite).
/////////////////////////////////////////////////////////////////
public class ChannelDatabase extends SQLiteOpenHelper {
    /**
     * The CREATE TABLE statement in onCreate spells the table name out instead of using this
     * constant, so a rename must change both.
     */
    private static final String TABLE = "channels";
    /**
     * Kept because onCreate runs later, when the database is first opened, and the parser needs a
     * context to read the shipped file.
     */
    private final Context context;

    public ChannelDatabase(Context context) {
        // SQLiteOpenHelper calls onCreate only when the channels.db file does not exist yet, so
        // the file is parsed once per install and later opens reuse the stored rows and favourite
        // flags.
        super(context, "channels.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // queryChannels reads columns by index 0 to 9 in this order, so adding or reordering
        // columns here shifts those indexes.
        db.execSQL("CREATE TABLE channels (orbitpos TEXT, orbitname TEXT, channelname TEXT, frequency TEXT, polar TEXT,"
                + " symbolfec TEXT, country TEXT, category TEXT, encryption TEXT, favourite INTEGER DEFAULT 0)");
        for (Channel channel : new XmlChannelParser().parseChannels(context)) {
            ContentValues values = new ContentValues();
            values.put("orbitpos", channel.getOrbitPos());
            values.put("orbitname", channel.getOrbitName());
            values.put("channelname", channel.getChannelName());
            values.put("frequency", channel.getFrequency());
            // The char is stored as a one-character string, and queryChannels turns it back into a
            // char with charAt(0).
            values.put("polar", String.valueOf(channel.getPolarization()));
            values.put("symbolfec", channel.getSymbolFec());
            values.put("country", channel.getCountry());
            values.put("category", channel.getCategory());
            values.put("encryption", channel.getEncryption());
            db.insert(TABLE, null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Channel> queryChannels(String selection, String[] args, String orderBy) {
        List<Channel> channels = new ArrayList<>();
        // A null column list selects every column in table order, which is what lets the
        // index-based reads below line up with the CREATE TABLE order.
        Cursor cursor = getReadableDatabase().query(TABLE, null, selection, args, null, null, orderBy);
        while (cursor.moveToNext()) {
            Channel channel = new Channel();
            channel.setOrbitPos(cursor.getString(0));
            channel.setOrbitName(cursor.getString(1));
            channel.setChannelName(cursor.getString(2));
            channel.setFrequency(cursor.getString(3));
            // The polar value must be non-empty text, as stored by onCreate, or charAt(0) throws.
            channel.setPolarization(cursor.getString(4).charAt(0));
            channel.setSymbolFec(cursor.getString(5));
            channel.setCountry(cursor.getString(6));
            channel.setCategory(cursor.getString(7));
            channel.setEncryption(cursor.getString(8));
            channel.setFavourite(cursor.getInt(9));
            channels.add(channel);
        }
        cursor.close();
        return channels;
    }

    public void toggleFavourite(Channel channel) {
        // Any stored value other than 1 counts as not favourite: 1 becomes 0, while 0 or anything
        // else becomes 1.
        int favourite = channel.getFavourite() == 1 ? 0 : 1;
        ContentValues values = new ContentValues();
        values.put("favourite", favourite);
        // Rows are matched on orbit position, name and frequency, so every row sharing all three
        // changes together. If no row matches, nothing is stored, but the object is still flipped
        // below.
        getWritableDatabase().update(TABLE, values, "orbitpos =? AND channelname =? AND frequency =?",
                new String[] {channel.getOrbitPos(), channel.getChannelName(), channel.getFrequency()});
        // The object is updated after the write so it matches what the table now holds.
        channel.setFavourite(favourite);
    }

    // Favourites of one orbit, or of all satellites when orbitPos is null.
    public List<Channel> getFavourites(String orbitPos) {
        if (orbitPos == null) {
            return queryChannels("favourite = 1", null, "channelname");
        }
        return queryChannels("orbitpos =? AND favourite = 1", new String[] {orbitPos}, "channelname");
    }

    // Each value of the column (country or category) in one orbit, with its channel count.
    public List<Category> getCounts(String column, String orbitPos) {
        List<Category> counts = new ArrayList<>();
        // The rows are grouped by the given column and sorted by it, and the column is placed into
        // the SQL as a name, so it must be one of the table's columns. For example, "country" with
        // "19.2E" gives one entry per country on that orbit, such as Germany with 5.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[] {column, "COUNT(*)"}, "orbitpos =?",
                new String[] {orbitPos}, column, null, column);
        while (cursor.moveToNext()) {
            Category count = new Category();
            count.setLabel(cursor.getString(0));
            count.setCount(cursor.getInt(1));
            counts.add(count);
        }
        cursor.close();
        return counts;
    }

    public List<String> getOrbitNames() {
        List<String> names = new ArrayList<>();
        // With distinct set and results ordered by name, each orbit name comes back once, in
        // sorted order. MainActivity depends on this order when it groups satellite families by
        // comparing each name with the last one it added.
        Cursor cursor = getReadableDatabase().query(true, TABLE, new String[] {"orbitname"}, null, null,
                null, null, "orbitname", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        return names;
    }
}
