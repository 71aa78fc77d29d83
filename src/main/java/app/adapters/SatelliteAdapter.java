/*
 * Shows satellites from MainActivity's shared satellites list as image-and-name tiles, reading the
 * list afresh on each count and bind rather than keeping a copy. A tap on a tile sends the
 * displayed name to MainActivity.selectSatellite, so the tile's text doubles as the lookup key.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.profswapps.wikisat.R;
import com.profswapps.wikisat.activities.MainActivity;

public class SatelliteAdapter extends RecyclerView.Adapter<SatelliteAdapter.SatelliteViewHolder> {

    @Override
    public int getItemCount() {
        // Because the list lives in MainActivity, RecyclerView sees a change to it only after a
        // notify call on this adapter.
        return MainActivity.getInstance().satellites.size();
    }


    @Override
    public void onBindViewHolder(SatelliteViewHolder holder, final int position) {
        // getImage is used as a drawable resource id.
        holder.satImage.setImageResource(MainActivity.getInstance().satellites.get(position).getImage());
        holder.satName.setText(MainActivity.getInstance().satellites.get(position).getName());

    }

    public class SatelliteViewHolder extends RecyclerView.ViewHolder {
        TextView satName;
        ImageView satImage;
        LinearLayout satLayout;

        public SatelliteViewHolder(View itemView) {
            super(itemView);
            satLayout = (LinearLayout) itemView.findViewById(R.id.satlayout);
            satImage = (ImageView) itemView.findViewById(R.id.satimage);
            satName = (TextView) itemView.findViewById(R.id.satname);

            // The listener is set once per holder, not on every bind, and reads satName at tap
            // time, so a recycled holder reports whichever satellite it currently shows.
            satLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name comes from the TextView exactly as bound from getName, with no
                    // trimming.
                    MainActivity.getInstance().selectSatellite(satName.getText().toString());
                }
            });

        }

    }


    @NonNull
    @Override
    public SatelliteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sat_item,
                parent, false);

        return new SatelliteViewHolder(v);
    }

}
