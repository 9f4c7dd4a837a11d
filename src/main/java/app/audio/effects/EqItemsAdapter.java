package app.audio.effects;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import app.ui.adapters.ItemViewHolder;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the EQ band adapters: the rows are the list in {@link #items} (read also as {@code e}),
 * replaced by the views that own the adapter and shown again by {@link #refresh()}; each row is
 * bound by its ItemViewHolder. The second constructor argument takes a row's tapped item (ClaimantsAdapter's
 * CallbackAdapter 25 puts the claimant in the field); the EQ adapters pass null, their rows take no tap.
 */
public abstract class EqItemsAdapter<T> extends ListAdapter {
    public List<T> items;
    private final kotlin.jvm.functions.Function1 onItemClick;

    public EqItemsAdapter(List<T> items, Object onItemClick) {
        super(new DiffUtil.ItemCallback<Object>() {
            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.items = items != null ? items : new ArrayList<T>();
        this.onItemClick = (kotlin.jvm.functions.Function1) onItemClick;
    }

    /** The rows, under the name the band updaters read. */
    public final List<T> getE() {
        return items;
    }

    /** Shows the rows of {@link #items} again. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /** A holder for a new row of [parent]. */
    public abstract ItemViewHolder i(RecyclerView parent);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return i((RecyclerView) parent);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        ((ItemViewHolder) holder).bind(item);
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(v -> onItemClick.invoke(item));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
