/*
 * Category browser with two levels, a two-column grid of categories and a channel list for one
 * category, held in two LinearLayouts of which one is visible at a time. CategoryAdapter calls
 * showCategory with a tapped label; it queries MainActivity's db, filtered by orbitPos when an
 * orbit is selected, fills a new ChannelAdapter and swaps the layouts. onBackPressed and reset
 * swap back to the grid. showCategory relies on the views found in onCreateView, so that must run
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

import app.adapters.CategoryAdapter;
import app.adapters.ChannelAdapter;
import app.data.Channel;
import app.interfaces.BackHandler;

import com.profswapps.wikisat.R;
import com.profswapps.wikisat.activities.MainActivity;

import java.util.List;

public class CategoryFragment extends Fragment implements BackHandler {


    /**
     * Rebuilt on every showCategory, so it holds only the latest category's channels.
     */
    ChannelAdapter channelAdapter;
    RecyclerView channelsView;
    RecyclerView categoriesView;

    LinearLayout categoriesLayout;
    LinearLayout channelsLayout;

    TextView categoryTitle;
    TextView channelCount;

    CategoryAdapter categoryAdapter;

    // false when the press only closed the channel list
    @Override
    public boolean onBackPressed() {
        // When the grid is already showing there is nothing left to close here, so true is
        // returned.
        if(channelsLayout.getVisibility()==View.VISIBLE){
            channelsLayout.setVisibility(View.GONE);
            categoriesLayout.setVisibility(View.VISIBLE);
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public void reset(){
        // Returns to the grid without clearing channelsView, so the last list stays attached until
        // the next showCategory.
        channelsLayout.setVisibility(View.GONE);
        categoriesLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.category_fragment,container,false);
        super.onCreateView(inflater, container, savedInstanceState);

        categoriesLayout = (LinearLayout) v.findViewById(R.id.categories_layout);
        channelsLayout = (LinearLayout) v.findViewById(R.id.channels_layout);


        categoriesView = (RecyclerView) v.findViewById(R.id.categoriesRV);
        categoriesView.setHasFixedSize(true);
        categoriesView.setLayoutManager(new GridLayoutManager(getContext(),2));

        // The adapter holds MainActivity's categories list by reference, so changes made inside
        // that list show after a notify call.
        categoryAdapter = new CategoryAdapter(this,MainActivity.getInstance().categories);
        categoriesView.setAdapter(categoryAdapter);

        // channelsView gets its layout manager and adapter only in showCategory, not here.
        channelsView = (RecyclerView) v.findViewById(R.id.channelsRV);
        categoryTitle = (TextView)v.findViewById(R.id.category);
        channelCount = (TextView) v.findViewById(R.id.numofchannels);

        return v;
    }

    public void showCategory(String category){
        List<Channel> channels;
        // With no orbit selected only the category filter applies; otherwise the values array must
        // follow the order of the ? marks, so orbitPos is bound first and category second.
        if(MainActivity.getInstance().orbitPos==null) {
            channels = MainActivity.getInstance().db.queryChannels("category =?",
                    new String[] {category},"channelname");
        }
        else{
            channels = MainActivity.getInstance().db.queryChannels("orbitpos =? AND category =?",
                    new String[] {MainActivity.getInstance().orbitPos,category},"channelname");
        }


        // A category of " News " with no orbit selected gives "Category: News (All Satellites)";
        // with an orbit selected the suffix is dropped.
        categoryTitle.setText("Category: "+category.trim() + (MainActivity.getInstance().orbitPos==null ? " (All Satellites)":""));
        // For example, 12 matches show "12 Channels", and an empty result shows "0 Channels".
        channelCount.setText(Integer.toString(channels.size())+" Channels");

        channelsView.setHasFixedSize(true);
        // Each call sets a new layout manager and adapter, replacing those from any earlier
        // category.
        channelsView.setLayoutManager(new LinearLayoutManager(getContext()));
        channelAdapter = new ChannelAdapter(this,channels);
        channelsView.setAdapter(channelAdapter);
        // The list is filled before the layouts are swapped, so the channel view appears already
        // populated.
        categoriesLayout.setVisibility(View.GONE);
        channelsLayout.setVisibility(View.VISIBLE);
    }
}
