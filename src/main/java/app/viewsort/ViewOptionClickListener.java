/*
 * Turns a tap on one of five view-and-sort buttons into a call on MediaViewAndSortView, chosen by
 * the option code. Codes 0 to 2 pick the Auto, List or Thumbnails view, 3 picks ascending order
 * and any other value descending. View type choices first notify onViewTypeChanged and then
 * refresh the icon tints with the same type, while direction choices only notify
 * onViewSortDirectionChanged.
 */
package app.viewsort;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;

import kotlin.jvm.functions.Function1;

public final class ViewOptionClickListener implements android.view.View.OnClickListener {
    public final int option;
    @NonNull
    public final MediaViewAndSortView window;

    public ViewOptionClickListener(@NonNull MediaViewAndSortView window, int option) {
        this.option = option;
        this.window = window;
    }

    @Override
    public final void onClick(View v) {
        Function1 listener;
        switch (this.option) {
            case 0:
                // set on auto view
                listener = this.window.onViewTypeChanged;
                ViewTypeDirectionType viewType = ViewTypeDirectionType.Auto;
                // The listener is read from the window at click time, so a later reassignment of
                // onViewTypeChanged is honoured.
                listener.invoke(viewType);
                this.window.updateIconTints(viewType);
                return;
            case 1:
                // set on list view
                listener = this.window.onViewTypeChanged;
                viewType = ViewTypeDirectionType.List;
                listener.invoke(viewType);
                this.window.updateIconTints(viewType);
                return;
            case 2:
                // set on thumb view
                listener = this.window.onViewTypeChanged;
                viewType = ViewTypeDirectionType.Thumbnails;
                listener.invoke(viewType);
                this.window.updateIconTints(viewType);
                return;
            case 3:
                // set to ascending order
                ViewSortDirectionType direction = ViewSortDirectionType.Ascending;

                this.window.onViewSortDirectionChanged.invoke(direction);
                return;
            default:
                // set to descending order
                direction = ViewSortDirectionType.Descending;

                // Example: option 3 selects Ascending above, while 4, 5 or -1 all fall to this
                // default and select Descending.
                this.window.onViewSortDirectionChanged.invoke(direction);
                return;
        }
    }
}
