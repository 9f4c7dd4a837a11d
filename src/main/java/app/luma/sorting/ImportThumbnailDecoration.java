/*
 * RecyclerView item decoration that spaces a grid of import thumbnails using one padding value
 * read from a dimension resource. getItemOffsets splits the horizontal padding between neighbours
 * by column, so every gap between columns matches both outer edges.
 */
package app.luma.sorting;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

public final class ImportThumbnailDecoration extends RecyclerView.ItemDecoration {

    public final int padding;
    public final int spanCount;

    public ImportThumbnailDecoration(Context context) {
        super();
        int padding = context.getResources().getDimensionPixelSize(R.dimen.import_thumbnails_padding);
        this.padding = padding;
        // The span count is fixed here instead of being read from the layout manager, so it must
        // equal the grid's real column count for the offsets to line up.
        spanCount = 4;
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // A negative position such as RecyclerView.NO_POSITION, for a view with no adapter
        // position, falls to the else branch and gets zero offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0)
      {
         int column = position % spanCount;
         // With padding 8 and 4 columns: column 0 gets left 8, right 2; column 1 left 6, right 4;
         // column 2 left 4, right 6; column 3 left 2, right 8. Each right plus the next left is 8,
         // the same as the edges. Integer division rounds down when padding is not a multiple of
         // 4.
         outRect.left = padding - column * padding / spanCount;
         outRect.right = (column + 1) * padding / spanCount;
         // Only the first row gets top padding, and every row gets bottom padding, so rows stay
         // exactly one padding apart.
         if (position < spanCount) {
            outRect.top = padding;
         }

         outRect.bottom = padding;
      } else {
         outRect.left = 0;
         outRect.right = 0;
         outRect.top = 0;
         outRect.bottom = 0;
      }
    }
}
