/*
 * Shows the satellites in a three-column grid through SatelliteAdapter, which reads MainActivity's
 * satellites list itself, so no data is passed in. There is no inner level, so a back press
 * returns true and reset does nothing.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SatelliteAdapter;
import app.interfaces.BackHandler;

import com.profswapps.wikisat.R;

public class SatelliteFragment extends Fragment implements BackHandler{
    private RecyclerView satellitesView;
    private RecyclerView.Adapter satelliteAdapter;
    private RecyclerView.LayoutManager layoutManager;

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
        View v = inflater.inflate(R.layout.sat_fragment,container,false);
        super.onCreateView(inflater, container, savedInstanceState);

        satellitesView = (RecyclerView) v.findViewById(R.id.satellitesRV);
        // Passing true tells RecyclerView that content changes will not alter the view's own size.
        satellitesView.setHasFixedSize(true);

        layoutManager = new GridLayoutManager(getContext(), 3);
        satellitesView.setLayoutManager(layoutManager);

        // No list is given, because SatelliteAdapter reads MainActivity.satellites on each count
        // and bind.
        satelliteAdapter = new SatelliteAdapter();
        satellitesView.setAdapter(satelliteAdapter);

        return v;
    }
}
