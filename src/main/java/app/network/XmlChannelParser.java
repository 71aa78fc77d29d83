/*
 * Reads the bundled raw wikisat resource with an XML pull parser and turns it into Channel
 * objects. Each start tag named wikisat opens a new Channel that is appended to the list, and any
 * other start tag becomes the current field name. Text events are copied into the matching setter
 * on the newest Channel, and every end tag clears the field name.
 */
package app.network;

import android.content.Context;
import android.content.res.Resources;

import app.data.Channel;

import com.profswapps.wikisat.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/////////////////////////////////////////////////////////////////
// Parses out channel data from the XML file, returns a list of
// channels as a "Model" (data)
/////////////////////////////////////////////////////////////////
public class XmlChannelParser {

    /**
     * Package-private and never cleared, so a second parseChannels call on the same instance
     * appends to the list from the first call.
     */
    List<Channel> channels = new ArrayList<>();
    private String currentTag = null;
    /**
     * Text that comes before the first wikisat tag is ignored because this is still null.
     */
    private Channel currentChannel = null;

    private void onStartTag(String name) {
        // The Channel is added as soon as its tag opens, so one whose fields never arrive still
        // appears in the list with nulls.
        if (name.equals("wikisat")) {
            currentChannel = new Channel();
            channels.add(currentChannel);
        } else {
            // Unknown tag names also become current; onText simply matches none of them.
            currentTag = name;
        }

    }

    private void onText(String text) {
        if (currentChannel != null) {
            if (currentTag != null) {
                if (currentTag.equals("orbitpos")){
                    currentChannel.setOrbitPos(text);
                } else if (currentTag.equals("orbitname")) {
                    currentChannel.setOrbitName(text);
                } else if (currentTag.equals("channelname")) {
                    currentChannel.setChannelName(text);
                } else if (currentTag.equals("frequency")) {
                    currentChannel.setFrequency(text);
                } else if (currentTag.equals("polar")) {
                    // Only the first character is kept; for example, the text "AB" stores 'A'.
                    char chars[] = text.toCharArray();
                    currentChannel.setPolarization(chars[0]);
                } else if (currentTag.equals("symbolfec")) {
                    currentChannel.setSymbolFec(text);
                } else if (currentTag.equals("country")) {
                    currentChannel.setCountry(text);
                } else if (currentTag.equals("category")) {
                    currentChannel.setCategory(text);
                } else if (currentTag.equals("encryption")) {
                    currentChannel.setEncryption(text);
                }
            }
        }
    }

    public List<Channel> parseChannels(Context context){
        InputStream is = null;
        try {
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            // With namespaces on, getName returns the local name, so a prefixed tag still matches
            // the plain names.
            xmlPullParserFactory.setNamespaceAware(true);
            XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();

            is = context.getResources().openRawResource(R.raw.wikisat);
            // A null encoding lets the parser detect the encoding from the stream.
            xmlPullParser.setInput(is, null);
            int eventType = xmlPullParser.getEventType();
            // For example, <wikisat><country>A</country></wikisat> gives START wikisat (new
            // Channel), START country (current tag set), TEXT A (setCountry), then END (tag
            // cleared).
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    onStartTag(xmlPullParser.getName());
                } else if (eventType == XmlPullParser.END_TAG) {
                    // Clearing the tag here means whitespace between </frequency> and <country>
                    // reaches onText with no current tag, so it cannot overwrite a field.
                    currentTag = null;
                } else if (eventType == XmlPullParser.TEXT) {
                    onText(xmlPullParser.getText());
                }
                eventType = xmlPullParser.next();
            }

        } catch (Resources.NotFoundException e) {
            // Failures are only logged; the method still returns whatever channels were collected
            // before the error.
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // is stays null if openRawResource threw, so close runs only for a stream that was
            // opened.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return channels;
    }
}
