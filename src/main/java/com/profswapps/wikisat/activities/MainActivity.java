package com.profswapps.wikisat.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import app.data.Category;
import app.data.Channel;
import app.data.ChannelDatabase;
import app.data.Satellite;
import app.fragments.FavouritesFragment;
import app.fragments.OrbitDialogFragment;
import app.fragments.SatelliteFragment;
import app.fragments.SearchFragment;
import app.fragments.TabsFragment;
import app.interfaces.BackHandler;

import com.profswapps.wikisat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state that every screen reads (chosen satellite and orbit, channel lists) and swaps
 * the screens: satellite grid, orbit dialog, tabs, favourites and search.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate, so it holds the most recently created activity.
     */
    private static MainActivity instance;

    public ChannelDatabase db;
    public String satName;
    // Position of the chosen orbit; null until one is chosen, and then lists span all satellites.
    public String orbitPos;
    public String searchQuery;
    public List<Satellite> satellites = new ArrayList<>();
    public List<String> orbits = new ArrayList<>();
    public List<Channel> channels;
    public List<Channel> favChannels;
    public List<Channel> searchResults;
    public List<Category> countries;
    public List<Category> categories;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        db = new ChannelDatabase(this);

        // One satellite per family, the first word of its orbit names, each with its own image.
        for (String orbitName : db.getOrbitNames()) {
            // The first word of the orbit name, e.g. "Astra 19.2E" gives "Astra".
            String name = orbitName.split(" ")[0];
            // Only the last added name is compared, so one entry per family relies on
            // getOrbitNames returning sorted names.
            if (satellites.isEmpty() || !satellites.get(satellites.size() - 1).getName().equals(name)) {
                satellites.add(new Satellite(name,
                        getResources().getIdentifier(name.toLowerCase(), "drawable", getPackageName())));
            }
        }
        // On recreation the fragment manager restores the shown screen, so the grid is added only
        // on a first start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new SatelliteFragment()).commit();
        }
    }

    public void selectSatellite(String name) {
        satName = name;
        // A fresh list each time, so orbits from an earlier pick do not remain.
        orbits = new ArrayList<>();
        for (String orbitName : db.getOrbitNames()) {
            // Prefix match, e.g. Astra takes both "Astra 19.2E" and "Astra 28.2E".
            if (orbitName.startsWith(name)) {
                orbits.add(orbitName);
            }
        }
        new OrbitDialogFragment().show(getSupportFragmentManager(), "orbits");
    }

    public void selectOrbit(String orbitName) {
        // The position is taken from the first channel with that orbit name; get(0) throws if the
        // name has no channels.
        orbitPos = db.queryChannels("orbitname =?", new String[] {orbitName}, null).get(0).getOrbitPos();
        // Every list is reloaded for the new orbit before the tabs are created.
        channels = db.queryChannels("orbitpos =?", new String[] {orbitPos}, "channelname");
        countries = db.getCounts("country", orbitPos);
        categories = db.getCounts("category", orbitPos);
        favChannels = db.getFavourites(orbitPos);
        show(new TabsFragment());
    }

    // Screens after the satellite grid go on the back stack, so Back returns to the one before.
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView; a search runs only on submit.
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favourites) {
            // Reloaded so stars flipped on other screens show; with orbitPos null it lists all
            // satellites.
            favChannels = db.getFavourites(orbitPos);
            show(new FavouritesFragment());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Channels whose name contains the query, in the chosen orbit or in all satellites.
    private void search(String query) {
        searchQuery = query;
        if (orbitPos == null) {
            // The query is a bound argument wrapped in %, so it matches as a substring; SQLite's
            // LIKE ignores ASCII case, so "sport" finds "Canal+ Sport".
            searchResults = db.queryChannels("channelname LIKE ?", new String[] {"%" + query + "%"}, "channelname");
        } else {
            searchResults = db.queryChannels("orbitpos =? AND channelname LIKE ?",
                    new String[] {orbitPos, "%" + query + "%"}, "channelname");
        }
        Fragment showing = getSupportFragmentManager().findFragmentById(R.id.container);
        // An open results screen is refreshed in place rather than stacking a second one.
        if (showing instanceof SearchFragment) {
            ((SearchFragment) showing).refresh();
        } else {
            show(new SearchFragment());
        }
    }

    @Override
    public void onBackPressed() {
        // The screen showing may use the press itself: a country or category list closes first.
        Fragment showing = getSupportFragmentManager().findFragmentById(R.id.container);
        if (showing instanceof BackHandler && !((BackHandler) showing).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
