/*
 * Shows MainActivity's full channels list in one vertical list, with a count above it. There is no
 * inner level, so a back press always returns true, and reset only redraws rows from the list the
 * adapter already holds.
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

public class ChannelsFragment extends Fragment implements BackHandler{
    private RecyclerView channelsView;
    private RecyclerView.Adapter channelAdapter;

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void reset(){
        // The adapter keeps the list object given in onCreateView, so this picks up changes made
        // inside that list but not a new list later assigned to MainActivity.channels;
        // onCreateView must have run first.
        channelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.channels_fragment,container,false);
        super.onCreateView(inflater, container, savedInstanceState);

        channelsView = (RecyclerView) v.findViewById(R.id.channelsRV);
        channelsView.setHasFixedSize(true);
        channelsView.setLayoutManager(new LinearLayoutManager(getContext()));
        channelAdapter = new ChannelAdapter(this, MainActivity.getInstance().channels);
        channelsView.setAdapter(channelAdapter);

        TextView count = (TextView) v.findViewById(R.id.numofchannels);
        // The count is written once at creation, and reset does not update it.
        count.setText(Integer.toString(MainActivity.getInstance().channels.size())+" Channels");

        return v;
    }
}
