package ui.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder for recycler rows; subclasses bind the item passed in by overriding accept, bind or
 * bindItem (accept hands the item to bind, and bind to bindItem).
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements Consumer<T> {
    public BaseViewHolder(View view) {
        super(view);
    }

    @Override
    public void accept(T item) {
        bind(item);
    }

    public void bind(T item) {
        bindItem(item);
    }

    /** Does nothing by default. */
    public void bindItem(T item) {
    }

    /** Hook for subclasses; does nothing by default. */
    public void reset() {
    }
}
