/*
 * Country browser with two levels, a two-column grid of countries and a channel list for one
 * country, kept in two LinearLayouts of which one is visible at a time. CountryAdapter calls
 * showCountry with a tapped label; it queries MainActivity's db, adds an orbitpos filter when an
 * orbit is selected, builds a new ChannelAdapter and swaps the layouts. onBackPressed and reset
 * return to the grid. The views used by showCountry are found in onCreateView, so that must run
 * first.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChannelAdapter;
import app.adapters.CountryAdapter;
import app.data.Channel;
import app.interfaces.BackHandler;

import com.profswapps.wikisat.R;
import com.profswapps.wikisat.activities.MainActivity;

import java.util.List;

public class CountryFragment extends Fragment implements BackHandler {


    /**
     * A fresh adapter is made on each showCountry, holding only the latest country's channels.
     */
    ChannelAdapter channelAdapter;
    RecyclerView channelsView;
    RecyclerView countriesView;

    LinearLayout countriesLayout;
    LinearLayout channelsLayout;

    TextView countryTitle;
    TextView channelCount;

    CountryAdapter countryAdapter;

    // false when the press only closed the channel list
    @Override
    public boolean onBackPressed() {
        // With the grid already visible there is nothing left to close, so true is returned.
        if(channelsLayout.getVisibility()==View.VISIBLE){
            channelsLayout.setVisibility(View.GONE);
            countriesLayout.setVisibility(View.VISIBLE);
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public void reset(){
        // Shows the grid again but leaves the last channel list attached to channelsView.
        channelsLayout.setVisibility(View.GONE);
        countriesLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.country_fragment,container,false);
        super.onCreateView(inflater, container, savedInstanceState);

        countriesLayout = (LinearLayout) v.findViewById(R.id.countries_layout);
        channelsLayout = (LinearLayout) v.findViewById(R.id.channels_layout);


        countriesView = (RecyclerView) v.findViewById(R.id.countriesRV);
        countriesView.setHasFixedSize(true);
        countriesView.setLayoutManager(new GridLayoutManager(getContext(),2));

        // The countries list is shared by reference with MainActivity, not copied.
        countryAdapter = new CountryAdapter(this,MainActivity.getInstance().countries);
        countriesView.setAdapter(countryAdapter);

        // The layout manager and adapter for channelsView are set in showCountry, not here.
        channelsView = (RecyclerView) v.findViewById(R.id.channelsRV);
        countryTitle = (TextView)v.findViewById(R.id.country);
        channelCount = (TextView) v.findViewById(R.id.numofchannels);

        return v;
    }

    public void showCountry(String country){
        List<Channel> channels;
        // Without an orbit only the country filter applies; with one, the ? marks take orbitPos
        // first and country second, in array order.
        if(MainActivity.getInstance().orbitPos==null) {
            channels = MainActivity.getInstance().db.queryChannels("country =?",
                    new String[] {country},"channelname");
        }
        else{

            channels = MainActivity.getInstance().db.queryChannels("orbitpos =? AND country =?",
                    new String[] {MainActivity.getInstance().orbitPos,country},"channelname");
        }

        // A country of " France " with no orbit selected gives "Country: France (All Satellites)";
        // with an orbit selected there is no suffix.
        countryTitle.setText("Country: "+country.trim() + (MainActivity.getInstance().orbitPos==null ? " (All Satellites)":""));
        // For example, 7 matches show "7 Channels"; no matches show "0 Channels".
        channelCount.setText(Integer.toString(channels.size())+" Channels");

        channelsView.setHasFixedSize(true);
        // Each call replaces the layout manager and adapter left by an earlier country.
        channelsView.setLayoutManager(new LinearLayoutManager(getContext()));
        channelAdapter = new ChannelAdapter(this,channels);
        channelsView.setAdapter(channelAdapter);
        // The list is populated before the swap, so the channel view appears already filled.
        countriesLayout.setVisibility(View.GONE);
        channelsLayout.setVisibility(View.VISIBLE);
    }
}
