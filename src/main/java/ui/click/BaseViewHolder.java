package ui.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder for recycler rows; subclasses must implement accept to bind the item passed in.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements Consumer {
    public BaseViewHolder(View view) {
        super(view);
    }

    /** Hook for subclasses; does nothing by default. */
    public void reset() {
    }
}
