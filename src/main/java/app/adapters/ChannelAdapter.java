/*
 * Binds Channel rows showing name, a frequency/polarization/symbol-FEC line, country, category,
 * orbit and a favourite star, from a list that setChannels can swap out. Shared state comes from
 * the MainActivity singleton: orbitPos decides whether the orbit name is shown, and db toggles
 * favourites and reloads favChannels. A tap on the star writes to the database, replaces
 * MainActivity's favChannels with a fresh query for the current orbitPos, and redraws this
 * adapter's rows.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Channel;
import app.interfaces.BackHandler;

import com.profswapps.wikisat.R;
import com.profswapps.wikisat.activities.MainActivity;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {

    List<Channel> channels;

    public ChannelAdapter(BackHandler listener, List<Channel> channels) {
        this.channels = channels;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Replaces the whole list and redraws every row; FavouritesFragment and SearchFragment call
     * this from refresh after the shared lists have been reassigned.
     */
    public void setChannels(List<Channel> channels){
        this.channels = channels;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(ChannelViewHolder holder, final int position) {
        holder.channelName.setText(channels.get(position).getChannelName().trim());
        // The three fields are joined with two spaces each, so frequency 11727, polarization V and
        // symbol-FEC 27500 3/4 show as "11727  V  27500 3/4".
        holder.details.setText(channels.get(position).getFrequency()+"  "+ channels.get(position).getPolarization()+"  "
                +channels.get(position).getSymbolFec());

        holder.country.setText(channels.get(position).getCountry().trim());
        holder.category.setText(channels.get(position).getCategory().trim());
        // A null orbitPos means no orbit is selected, and the fragments then query without an
        // orbit filter, so rows can come from several orbits and each one names its orbit; with an
        // orbit selected the view is set to GONE and takes no space.
        if(MainActivity.getInstance().orbitPos==null) {
            holder.orbit.setVisibility(View.VISIBLE);
            holder.orbit.setText(channels.get(position).getOrbitName().trim());
        }
        else {
            holder.orbit.setVisibility(View.GONE);
        }

        // A favourite value of 1 shows the on icon; any other value shows the off icon.
        if(channels.get(position).getFavourite()==1){
            holder.favIcon.setImageDrawable(MainActivity.getInstance().getResources().getDrawable(R.drawable.favon));
        }
        else{
            holder.favIcon.setImageDrawable(MainActivity.getInstance().getResources().getDrawable(R.drawable.favoff));
        }
        holder.favIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle the favourite state in the channels db
                MainActivity.getInstance().db.toggleFavourite(channels.get(position));

                // update favourite channel list.

                MainActivity.getInstance().favChannels = MainActivity.getInstance().db.getFavourites(MainActivity.getInstance().orbitPos);
                // Redraws all rows from this adapter's own list; only MainActivity's favChannels
                // is reloaded here, and this adapter's list is not replaced.
                notifyDataSetChanged();
            }
        });

    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        TextView channelName;
        TextView country;
        TextView category;
        TextView details;
        ImageView favIcon;
        TextView orbit;

        /**
         * The views are looked up once per holder, so each bind only sets values.
         */
        public ChannelViewHolder(View itemView) {
            super(itemView);
            channelName = (TextView) itemView.findViewById(R.id.channel);
            country = (TextView) itemView.findViewById(R.id.country);
            category = (TextView) itemView.findViewById(R.id.category);
            details = (TextView) itemView.findViewById(R.id.details);
            orbit = (TextView) itemView.findViewById(R.id.orbit);

            favIcon = (ImageView) itemView.findViewById(R.id.fav);
        }

    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.channels_item,
                parent, false);

        return new ChannelViewHolder(v);
    }

}
