/*
 * When run, sets the owner fragment's thumbnail adapter on the recycler, turns off item animations
 * and picks a layout manager. It uses a horizontal single-row list when linearLayout is set and
 * compact is not, and otherwise a grid whose column count comes from an integer resource.
 */
package app.effect.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luma_touch.lumafusion.edu.R;

import app.presets.dialog.PresetSpanSizeLookup;
import app.effect.ui.VideoFiltersFragment.Companion;

public final class RecyclerLayoutRunnable implements Runnable {
    public final boolean compact;
    public final boolean linearLayout;
    public final VideoFiltersFragment owner;
    public final RecyclerView recyclerView;

    public RecyclerLayoutRunnable(RecyclerView recyclerView, VideoFiltersFragment owner, boolean linearLayout, boolean compact) {
        super();
        this.recyclerView = recyclerView;
        this.owner = owner;
        this.linearLayout = linearLayout;
        this.compact = compact;
    }

    @Override
    public final void run() {
        Companion companion = VideoFiltersFragment.Companion;
        RecyclerView recyclerView = this.recyclerView;
        VideoFiltersFragment owner = this.owner;
        recyclerView.setAdapter(owner.getThumbsAdapter());
        recyclerView.setItemAnimator(null);
        LinearLayoutManager manager;
        // Every other combination, including linearLayout together with compact, falls to the
        // grid. For example, with the integer resource at 4, rows hold four columns and
        // PresetSpanSizeLookup sets each item's span within those columns.
        if (linearLayout && !compact) {
            recyclerView.getContext();
            manager = new LinearLayoutManager(recyclerView.getContext(), 0, false);
        } else {
            int itemsInLine = recyclerView.getResources().getInteger(R.integer.video_filter_thumbs__items_in_line);
            recyclerView.getContext();
            GridLayoutManager gridManager = new GridLayoutManager(recyclerView.getContext(), itemsInLine);
            gridManager.setSpanSizeLookup(new PresetSpanSizeLookup(owner, itemsInLine, 2));
            manager = gridManager;
        }
        recyclerView.setLayoutManager(manager);
    }
}
