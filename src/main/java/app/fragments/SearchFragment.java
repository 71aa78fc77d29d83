/*
 * Lists MainActivity's searchResults under a title naming the query and a count. refresh re-reads
 * searchResults and searchQuery, gives the list to the adapter through setChannels, and rewrites
 * the title and count, so it picks up a new search without rebuilding the view. refresh relies on
 * views set in onCreateView, so it must come after it.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChannelAdapter;
import app.interfaces.BackHandler;

import com.profswapps.wikisat.R;
import com.profswapps.wikisat.activities.MainActivity;

public class SearchFragment extends Fragment implements BackHandler{
    private RecyclerView channelsView;
    private ChannelAdapter channelAdapter;
    private TextView titleView;
    private TextView countView;

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void reset(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.search_fragment,container,false);
        super.onCreateView(inflater, container, savedInstanceState);

        channelsView = (RecyclerView) v.findViewById(R.id.channelsRV);
        channelsView.setHasFixedSize(true);
        channelsView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds the searchResults object current at creation; a later reassigned list
        // reaches it only through refresh.
        channelAdapter = new ChannelAdapter(this, MainActivity.getInstance().searchResults);
        channelsView.setAdapter(channelAdapter);

        titleView = (TextView) v.findViewById(R.id.searchtext);
        countView = (TextView) v.findViewById(R.id.numofchannels);
        // searchQuery must be non-null here since trim is called; a query " sport " with no orbit
        // selected gives "Search For: sport (All Satellites)".
        titleView.setText("Search For: "+MainActivity.getInstance().searchQuery.trim()+ (MainActivity.getInstance().orbitPos==null ? " (All Satellites)":""));
        countView.setText(Integer.toString(MainActivity.getInstance().searchResults.size())+" Channels");


        return v;
    }

    /**
     * Besides the list, the title is recomputed, because both the query and orbitPos may have
     * changed since the view was built.
     */
    public void refresh(){
        channelAdapter.setChannels(MainActivity.getInstance().searchResults);
        titleView.setText("Search For: "+MainActivity.getInstance().searchQuery.trim()+ (MainActivity.getInstance().orbitPos==null ? " (All Satellites)":""));
        countView.setText(Integer.toString(MainActivity.getInstance().searchResults.size())+" Channels");
    }
}
