/*
 * Binds country entries, stored as Category objects with a label and a count, to grid cards.
 * Tapping a card passes that entry's label to CountryFragment.showCountry. The list is held by
 * reference, so its current size decides how many cards exist.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Category;
import app.fragments.CountryFragment;

import com.profswapps.wikisat.R;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {

    /**
     * The empty list set here is always replaced by the constructor's argument.
     */
    List<Category> countries = new ArrayList<>();
    CountryFragment listener;
    public CountryAdapter(CountryFragment listener,List<Category> countries) {
        this.listener = listener;
        this.countries = countries;
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }


    @Override
    public void onBindViewHolder(CountryViewHolder holder, final int position) {
        holder.countryName.setText(countries.get(position).getLabel().trim());
        // Integer.toString is needed because setText with a bare int would look up a string
        // resource instead of showing the number.
        holder.channelCount.setText(Integer.toString(countries.get(position).getCount()));
        holder.countryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw label goes to showCountry, which uses it as the query value, so trimming
                // here would change what the query matches.
                listener.showCountry(countries.get(position).getLabel());
            }
        });

    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {
        TextView countryName;
        TextView channelCount;
        LinearLayout countryCard;

        public CountryViewHolder(View itemView) {
            super(itemView);
            countryName = (TextView) itemView.findViewById(R.id.country);
            channelCount = (TextView) itemView.findViewById(R.id.count);
            countryCard = (LinearLayout) itemView.findViewById(R.id.country_card);
        }

    }


    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot false leaves attaching to
        // RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_item,
                parent, false);

        return new CountryViewHolder(v);
    }

}
