/*
 * Binds a list of Category entries to grid cards, each showing a trimmed label and its count.
 * Tapping a card hands that entry's label back to the owning CategoryFragment through
 * showCategory. The list is the caller's own object, kept by reference rather than copied, so its
 * size at each getItemCount call decides how many cards exist.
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
import app.fragments.CategoryFragment;

import com.profswapps.wikisat.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * The empty list set here is always replaced in the constructor, so the adapter reads only the
     * list it was given.
     */
    List<Category> categories = new ArrayList<>();
    CategoryFragment listener;
    public CategoryAdapter(CategoryFragment listener,List<Category> categories) {
        this.listener = listener;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        holder.categoryName.setText(categories.get(position).getLabel().trim());
        // The count is an int and goes through Integer.toString, because passing an int straight
        // to setText would be read as a string resource id.
        holder.channelCount.setText(Integer.toString(categories.get(position).getCount()));
        holder.categoryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The untrimmed label is passed on even though the card shows the trimmed one,
                // because showCategory queries with this exact value and trims only for its title.
                listener.showCategory(categories.get(position).getLabel());
            }
        });

    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView categoryName;
        TextView channelCount;
        LinearLayout categoryCard;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryName = (TextView) itemView.findViewById(R.id.category);
            channelCount = (TextView) itemView.findViewById(R.id.count);
            categoryCard = (LinearLayout) itemView.findViewById(R.id.category_card);
        }

    }


    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets category_item's layout params apply
        // while RecyclerView does the attaching itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item,
                parent, false);

        return new CategoryViewHolder(v);
    }

}
