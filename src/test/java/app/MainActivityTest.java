/*
 * Drives MainActivity under Robolectric the way a user would, then reads texts, counts and
 * drawables from the views and checks them against the shipped data. Before each test a fresh
 * activity is built. The helpers find the fragment in R.id.container, the views of the
 * TabsFragment pages, and list rows by their text. After each action, idle() runs the main looper
 * so that fragment transactions and clicks finish before the assertions.
 */
package app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.fragments.CountryFragment;
import app.fragments.FavouritesFragment;
import app.fragments.SatelliteFragment;
import app.fragments.SearchFragment;
import app.fragments.TabsFragment;

import com.profswapps.wikisat.R;
import com.profswapps.wikisat.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Jobs 1 to 7 driven through MainActivity the way a user would: taps, the dialog's buttons, the
 * menu, the search box and the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs the activity through its start-up callbacks, so MainActivity has already
        // committed SatelliteFragment by this point.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Fragment commits and posted work wait on the main looper until it is idled.
        shadowOf(getMainLooper()).idle();
    }

    private Fragment showing() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View page(int position) {
        // Valid only while a TabsFragment is showing. Page 0 holds the channels list, page 1 the
        // countries and page 2 the categories.
        return ((Fragment) ((TabsFragment) showing()).getPage(position)).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // The row of a list whose text view `id` reads `text`, or null.
    private static View row(View root, int list, int id, String text) {
        // Only rows that are currently attached children are searched, so a row scrolled out of a
        // RecyclerView is not found.
        ViewGroup rows = root.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i), id).equals(text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private AlertDialog pickSatellite(String name) {
        // The click goes to the satlayout view inside the row. A name with no row throws here,
        // because row() returns null.
        row(showing().getView(), R.id.satellitesRV, R.id.satname, name).findViewById(R.id.satlayout).performClick();
        idle();
        // The latest AlertDialog is the orbit dialog that selectSatellite opened.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void openOrbit(String satellite, int orbit) {
        AlertDialog dialog = pickSatellite(satellite);
        ListView orbits = dialog.getListView();
        // Passes the orbit's index as both position and id to pick it, then presses OK.
        orbits.performItemClick(orbits.getChildAt(orbit), orbit, orbit);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void back() {
        // Sends both press and release of the back key, since the back action fires on the release
        // that follows a press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private void search(String query) {
        // The AppCompat action bar is a Toolbar found under this id, and its menu holds the search
        // item.
        Toolbar toolbar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        // The item is expanded first so its SearchView is live. setQuery with submit set to true
        // then reaches MainActivity.search through onQueryTextSubmit.
        toolbar.getMenu().findItem(R.id.search).expandActionView();
        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery(query, true);
        idle();
    }

    @Test
    public void startShowsSatelliteGridFromShippedData() {
        assertTrue(showing() instanceof SatelliteFragment);
        ViewGroup grid = showing().getView().findViewById(R.id.satellitesRV);
        // Four families, because MainActivity takes the first word of each sorted orbit name and
        // skips repeats of the last one added.
        assertEquals(4, grid.getChildCount());
        String[] names = {"Astra", "Hotbird", "Nilesat", "Turksat"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(grid.getChildAt(i), R.id.satname));
            // A non-null drawable shows that getIdentifier found an image named after the
            // lowercased family name.
            assertTrue(((ImageView) grid.getChildAt(i).findViewById(R.id.satimage)).getDrawable() != null);
        }
    }

    @Test
    public void orbitDialogListsOrbitsAndOkOrCancelActs() {
        AlertDialog dialog = pickSatellite("Astra");
        assertEquals("Astra", activity.satName);
        // Orbit names are sorted, so index 1 of Astra's two orbits is "Astra 28.2E".
        assertEquals(2, dialog.getListView().getCount());
        assertEquals("Astra 28.2E", dialog.getListView().getItemAtPosition(1));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue("Ok with no pick stays on the grid", showing() instanceof SatelliteFragment);

        pickSatellite("Astra").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(activity.satName);

        // Choosing index 1 sets orbitPos to "28.2E", and the channels tab then counts that orbit's
        // 7 channels.
        openOrbit("Astra", 1);
        assertEquals("28.2E", activity.orbitPos);
        assertEquals("7 Channels", text(page(0), R.id.numofchannels));
    }

    @Test
    public void channelsTabShowsEveryChannelOfTheOrbit() {
        openOrbit("Astra", 0);
        assertEquals("19.2E", activity.orbitPos);
        assertEquals("10 Channels", text(page(0), R.id.numofchannels));
        // Channels are ordered by name, so "Canal+ Sport" is the first row on 19.2E.
        View first = ((ViewGroup) page(0).findViewById(R.id.channelsRV)).getChildAt(0);
        assertEquals("Canal+ Sport", text(first, R.id.channel));
        // The details text is the frequency, polarization and symbol rate with FEC, separated by
        // two spaces.
        assertEquals("11856  V  27500 3/4", text(first, R.id.details));
        assertEquals("France", text(first, R.id.country));
        assertEquals("Sports", text(first, R.id.category));
        // The orbit label stays hidden while one orbit is chosen.
        // searchWithNoOrbitSpansAllSatellites checks that it shows when searching all satellites.
        assertEquals(View.GONE, first.findViewById(R.id.orbit).getVisibility());
    }

    @Test
    public void countryDrillDownAndBack() {
        openOrbit("Astra", 0);
        ((TabsFragment) showing()).tabLayout.getTabAt(1).select();
        idle();
        assertEquals("5", text(row(page(1), R.id.countriesRV, R.id.country, "Germany"), R.id.count));
        row(page(1), R.id.countriesRV, R.id.country, "Germany").findViewById(R.id.country_card).performClick();
        idle();
        assertEquals("Country: Germany", text(page(1).findViewById(R.id.channels_layout), R.id.country));
        assertEquals("5 Channels", text(page(1).findViewById(R.id.channels_layout), R.id.numofchannels));
        assertEquals("Das Erste HD", text(((ViewGroup) page(1).findViewById(R.id.channelsRV)).getChildAt(0), R.id.channel));

        // The first Back only closes the country list, because the page uses the press. The second
        // pops the tabs off the back stack. The third finds nothing to pop, since the grid was
        // never added to the stack, so the activity finishes.
        back();
        assertEquals(View.GONE, page(1).findViewById(R.id.channels_layout).getVisibility());
        assertTrue(showing() instanceof TabsFragment);
        back();
        assertTrue(showing() instanceof SatelliteFragment);
        back();
        assertTrue("Back on the grid finishes", activity.isFinishing());
    }

    @Test
    public void categoryDrillDownListsItsChannels() {
        // Orbit index 0 of Hotbird, then the Kids row on page 2, the categories page, which lists
        // 2 channels.
        openOrbit("Hotbird", 0);
        row(page(2), R.id.categoriesRV, R.id.category, "Kids").findViewById(R.id.category_card).performClick();
        idle();
        View list = page(2).findViewById(R.id.channels_layout);
        assertEquals("Category: Kids", text(list, R.id.category));
        assertEquals("2 Channels", text(list, R.id.numofchannels));
        assertEquals("Cartoon Network", text(((ViewGroup) list.findViewById(R.id.channelsRV)).getChildAt(0), R.id.channel));
    }

    @Test
    public void selectingAnotherTabRefreshesThePages() {
        openOrbit("Astra", 0);
        // Opens France's channel list on page 1 and then selects tab 2. The change of tab must
        // reset page 1, hiding the list while the page stays a CountryFragment.
        row(page(1), R.id.countriesRV, R.id.country, "France").findViewById(R.id.country_card).performClick();
        idle();
        ((TabsFragment) showing()).tabLayout.getTabAt(2).select();
        idle();
        assertEquals(View.GONE, page(1).findViewById(R.id.channels_layout).getVisibility());
        assertTrue(((TabsFragment) showing()).getPage(1) instanceof CountryFragment);
    }

    @Test
    public void favouriteStarFlipsAndIsListedAndKept() {
        // Al Jazeera is the first channel of Nilesat's first orbit, and its star starts as favoff.
        openOrbit("Nilesat", 0);
        ImageView star = ((ViewGroup) page(0).findViewById(R.id.channelsRV)).getChildAt(0).findViewById(R.id.fav);
        assertEquals(R.drawable.favoff, shadowOf(star.getDrawable()).getCreatedFromResId());
        star.performClick();
        idle();
        // The star is looked up again after idle(), because the list may rebind its row after the
        // click.
        star = ((ViewGroup) page(0).findViewById(R.id.channelsRV)).getChildAt(0).findViewById(R.id.fav);
        assertEquals(R.drawable.favon, shadowOf(star.getDrawable()).getCreatedFromResId());

        // The favourites menu item reloads favourites for the chosen orbit before showing
        // FavouritesFragment.
        shadowOf(activity).clickMenuItem(R.id.favourites);
        idle();
        assertTrue(showing() instanceof FavouritesFragment);
        assertEquals("Favourite Channels", text(showing().getView(), R.id.favtext));
        assertEquals("1 Channels", text(showing().getView(), R.id.numofchannels));
        assertEquals("Al Jazeera", text(((ViewGroup) showing().getView().findViewById(R.id.channelsRV)).getChildAt(0), R.id.channel));

        // A restart, with no orbit chosen: the favourites of all satellites.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        shadowOf(activity).clickMenuItem(R.id.favourites);
        idle();
        assertEquals("Favourite Channels (All Satellites)", text(showing().getView(), R.id.favtext));
        assertEquals("1 Channels", text(showing().getView(), R.id.numofchannels));
    }

    @Test
    public void searchListsMatchesAndRefreshes() {
        openOrbit("Astra", 0);
        // SQLite's LIKE ignores case for ASCII letters, so "sport" matches 2 channel names on
        // 19.2E, among them "Canal+ Sport".
        search("sport");
        Fragment results = showing();
        assertTrue(results instanceof SearchFragment);
        assertEquals("Search For: sport", text(results.getView(), R.id.searchtext));
        assertEquals("2 Channels", text(results.getView(), R.id.numofchannels));

        search("ZDF");
        // A search while SearchFragment is showing refreshes that same fragment instead of adding
        // another.
        assertSame(results, showing());
        assertEquals("Search For: ZDF", text(results.getView(), R.id.searchtext));
        assertEquals("1 Channels", text(results.getView(), R.id.numofchannels));
    }

    @Test
    public void searchWithNoOrbitSpansAllSatellites() {
        // With no orbit chosen, the search covers every satellite and finds two Al Jazeera
        // channels, the first on Nilesat 7.0W.
        search("Al Jazeera");
        View results = showing().getView();
        assertEquals("Search For: Al Jazeera (All Satellites)", text(results, R.id.searchtext));
        assertEquals("2 Channels", text(results, R.id.numofchannels));
        View first = ((ViewGroup) results.findViewById(R.id.channelsRV)).getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.orbit).getVisibility());
        assertEquals("Nilesat 7.0W", text(first, R.id.orbit));
    }
}
