/*
 * Binds a list of ValsaraKeyword items into RecyclerView rows. Each row is a ConstraintLayout
 * holding one TextView, styled by the keyword's selected flag and its ValsaraKeywordColor.
 * onCreateViewHolder inflates the row and wraps it in a GesturesBinding held by a
 * KeywordViewHolder. onBindViewHolder reads the item at the position from the list last given to
 * setKeywords, sets the title, text color and background, and attaches a click listener built from
 * this adapter and the item. Lists are compared through the shared DIFF_CALLBACK handed to
 * ListAdapter.
 */
package app.gallery.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.NoWhenBranchMatchedException;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.filters.animation.CommonUtils;
import app.fontpicker.MultiTypeDiffCallback;
import app.ui.binding.GesturesBinding;
import ui.click.ViewClickListener;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraKeyword;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;

public final class KeywordAdapter extends ListAdapter {
    /**
     * One static callback instance is shared by every KeywordAdapter and given to ListAdapter,
     * which uses it to compare items when a new list is submitted.
     */
    public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(11);

    /**
     * Stored for click handling; onBindViewHolder passes the adapter itself, not this function,
     * into each row's ViewClickListener.
     */
    public final Function1 onKeywordClick;

    public KeywordAdapter(Function1<ValsaraKeyword, kotlin.Unit> onKeywordClick) {
        super(DIFF_CALLBACK);
        this.onKeywordClick = onKeywordClick;
    }

    /** The keywords shown (ListAdapter.submitList), as the keyword panel sets them. */
    public final void setKeywords(java.util.List keywords) {
        // ListAdapter diffs the new list against the current one with DIFF_CALLBACK and updates
        // only the changed rows; getItem reads from whichever list was last committed.
        submitList(keywords);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KeywordViewHolder keywordViewHolder = (KeywordViewHolder) holder;
        ValsaraKeyword item = (ValsaraKeyword) getItem(position);
        // The listener is set again on every bind because a recycled holder would otherwise keep
        // the listener, and so the item, of the row it showed before.
        keywordViewHolder.itemView.setOnClickListener(new ViewClickListener(26, this, item));
        Object item2 = getItem(position);
        // Throws if the submitted list holds null at this position.
        Intrinsics.checkNotNullExpressionValue(item2, "getItem(position)");
        ValsaraKeyword keyword = (ValsaraKeyword) item2;
        GesturesBinding gesturesBinding = keywordViewHolder.binding;
        ((TextView) gesturesBinding.image).setText(keyword.getTitle());
        // When selected, only Default maps to white and every other color falls to black. For
        // example, a selected Green keyword gets keyword_black_default, while an unselected Green
        // one gets keyword_green_default.
        boolean selected = keyword.isSelected();
        int textColor;
        if (selected) {
            switch (keyword.getValsaraKeywordColor()) {
                case Default:
                    textColor = R.color.keyword_white_default;
                    break;
                default:
                    textColor = R.color.keyword_black_default;
                    break;
            }
        } else {
            if (selected) {
                throw new NoWhenBranchMatchedException();
            }
            switch (keyword.getValsaraKeywordColor()) {
                case Default:
                    textColor = R.color.keyword_white_default;
                    break;
                case Blue:
                    textColor = R.color.keyword_blue_default;
                    break;
                case Green:
                    textColor = R.color.keyword_green_default;
                    break;
                case Yellow:
                    textColor = R.color.yellow_500;
                    break;
                default:
                    // A ValsaraKeywordColor constant other than these four throws
                    // NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
            }
        }
        TextView textView = (TextView) gesturesBinding.image;
        ConstraintLayout constraintLayout = (ConstraintLayout) gesturesBinding.root;
        View contextHolder = constraintLayout;
        // The color resource is resolved through the root view's context, so it follows that
        // context's theme and configuration.
        textView.setTextColor(contextHolder.getContext().getColor(textColor));

        int bg;
        // Unlike the text color, the background keeps each color in both states, with a separate
        // selected and unselected drawable for each of the four colors.
        boolean isSelected = keyword.isSelected();
        if (isSelected) {
            switch (keyword.getValsaraKeywordColor()) {
                case Default:
                    bg = R.drawable.search_keyword_selected_background;
                    break;
                case Blue:
                    bg = R.drawable.search_keyword_blue_selected_background;
                    break;
                case Green:
                    bg = R.drawable.search_keyword_green_selected_background;
                    break;
                case Yellow:
                    bg = R.drawable.search_keyword_yellow_selected_background;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            if (isSelected) {
                throw new NoWhenBranchMatchedException();
            }
            switch (keyword.getValsaraKeywordColor()) {
                case Default:
                    bg = R.drawable.search_keyword_default_background;
                    break;
                case Blue:
                    bg = R.drawable.search_keyword_blue_background;
                    break;
                case Green:
                    bg = R.drawable.search_keyword_green_background;
                    break;
                case Yellow:
                    bg = R.drawable.search_keyword_yellow_background;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        // The background goes on the root ConstraintLayout, so it covers the whole row and not
        // just the text.
        contextHolder.setBackgroundResource(bg);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = g6_2.f(parent, R.layout.search_keyword_view, parent, false);
        // If the inflated layout has no tvKeyword child, the NullPointerException below names the
        // missing ID by its resource name.
        TextView tvKeyword = (TextView) ViewBindings.findChildViewById(view, R.id.tvKeyword);
        if (tvKeyword == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvKeyword));
            throw new NullPointerException(message);
        }
        // This assumes the layout's root is a ConstraintLayout; any other root type fails here
        // with ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // The binding keeps the TextView in its image field and the root in its root field, which
        // onBindViewHolder casts back to these types; the 3 is passed as is.
        GesturesBinding gesturesBinding = new GesturesBinding(3, tvKeyword, constraintLayout);
        return new KeywordViewHolder(gesturesBinding);
    }
}
