/*
 * Lists MainActivity's favChannels under a title and a count. ChannelAdapter's star tap replaces
 * favChannels with a new list, and refresh re-reads that field, hands it to the adapter through
 * setChannels, and rewrites the title and count. refresh uses views set in onCreateView, so it
 * must come after it.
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

public class FavouritesFragment extends Fragment implements BackHandler{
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
        View v = inflater.inflate(R.layout.fav_fragment,container,false);
        super.onCreateView(inflater, container, savedInstanceState);

        channelsView = (RecyclerView) v.findViewById(R.id.channelsRV);
        channelsView.setHasFixedSize(true);
        channelsView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the favChannels object that exists at creation; a later reassignment of
        // favChannels reaches it only through refresh.
        channelAdapter = new ChannelAdapter(this, MainActivity.getInstance().favChannels);
        channelsView.setAdapter(channelAdapter);

        titleView = (TextView) v.findViewById(R.id.favtext);
        countView = (TextView) v.findViewById(R.id.numofchannels);

        // With no orbit selected the title reads "Favourite Channels (All Satellites)"; with one
        // it reads "Favourite Channels".
        titleView.setText("Favourite Channels"+ (MainActivity.getInstance().orbitPos==null ? " (All Satellites)":""));
        countView.setText(Integer.toString(MainActivity.getInstance().favChannels.size())+" Channels");

        return v;
    }
    /**
     * The title is rewritten too, because orbitPos may have changed since onCreateView and the
     * suffix depends on it.
     */
    public void refresh(){
        channelAdapter.setChannels(MainActivity.getInstance().favChannels);
        titleView.setText("Favourite Channels"+ (MainActivity.getInstance().orbitPos==null ? " (All Satellites)":""));
        countView.setText(Integer.toString(MainActivity.getInstance().favChannels.size())+" Channels");

    }
}
