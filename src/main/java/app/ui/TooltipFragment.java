/*
 * A fragment base that gathers every visible view with non-empty tooltip text into anchors for a
 * TooltipView and then shows that view. Each anchor is a Triple of the tooltip text, an anchor
 * point in window coordinates and a pair of pixel offsets parsed from the view's tag. The content
 * view's top in the window is measured once, cached, and returned by getContentOffsetY and
 * topOffset. tooltipView is looked up in onViewCreated, and updateTooltipAnchors does nothing
 * until then.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.datastore.DispatchLambda;
import app.export.files.ViewExtensionsKt;
import app.media2.DimensionUtils;
import app.viewmodel.StateViewModel;

import kotlin.Pair;
import kotlin.Triple;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.LumaApp;
import com.pelnodor.luma.widget.tooltip.TooltipView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.LazyKt;

public abstract class TooltipFragment<VM extends StateViewModel, B extends ViewBinding> extends ViewModelFragment<VM, B>
{
    public TooltipView tooltipView;

    /**
     * Cached window Y of android.R.id.content; stays 0 until a measurement succeeds.
     */
    public int anchorTop;
    /**
     * Stays true until the activity and content view both exist, so earlier calls return 0 and try
     * again next time.
     */
    public boolean offsetPending = true;

    public TooltipFragment(final Class viewModelClass)
    {
        super(viewModelClass);
        LazyKt.lazy(new DispatchLambda(this, 17));
    }

    public final int getContentOffsetY()
    {

        if (this.offsetPending)
        {
            final var activity = this.getActivity();

            if (activity != null)
            {
                final var contentView = activity.findViewById(android.R.id.content);

                if (contentView != null)
                {
                    final var contentLocation = new int[2];
                    // getLocationInWindow fills [x, y], and only y is kept.
                    contentView.getLocationInWindow(contentLocation);

                    this.offsetPending = false;
                    this.anchorTop = contentLocation[1];
                }
            }
        }
        return anchorTop;
    }

    /**
     * The content top in window coordinates, under the name the screens use for the offset that
     * drag points are corrected by.
     */
    public final int topOffset()
    {
        return getContentOffsetY();
    }

    public final void updateTooltipAnchors()
    {
        final TooltipView tooltipView = this.tooltipView;
        if (tooltipView == null)
            return;

        final var anchorLocation = new int[2];

        List anchorList;

        final Activity root = this.getActivity();
        final View content;

        // With no activity or content view, the anchor list is empty, but the tooltip view is
        // still made visible below.
        if (root != null && (content = root.findViewById(android.R.id.content)) != null)
        {
            final Iterable views = ViewExtensionsKt.flattenVisible(content);
            final ArrayList<View> tooltipViews = new ArrayList<>();
            final Iterator iterator = views.iterator();
            while (iterator.hasNext())
            {
                final View child = (View) iterator.next();
                // Keeps only views whose own visibility is VISIBLE and whose tooltip text has at
                // least one character.
                if (child.getVisibility() == View.VISIBLE)
                {
                    final CharSequence tooltipText = child.getTooltipText();
                    if (tooltipText != null && tooltipText.length() != 0)
                        tooltipViews.add(child);
                }
            }

            final ArrayList anchors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tooltipViews, 10));
            anchorList = anchors;
            for (final View child : tooltipViews)
            {
                // the tag holds up to two offsets written as "<n>dp/<n>dp"
                final Object tag = child.getTag();
                String tagText;
                if (tag == null || (tagText = tag.toString()) == null)
                    tagText = "";
                // Kotlin split with limit 0 does not cap the parts. For example, the tag
                // "12dp/-4dp" gives "12dp" and "-4dp", which become dpToPx(12) and dpToPx(-4). A
                // missing tag gives one empty part that parses to 0.
                final List offsets = kotlin.text.StringsKt.split(tagText, new char[]{'/'}, false, 0);

                float primaryOffset;
                if (!offsets.isEmpty())
                {
                    // "dp" is removed and the rest parsed as an int; text that is not a number,
                    // such as "abc", counts as 0 dp.
                    final Integer value = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.replace((String) offsets.get(0), "dp", "", false));
                    primaryOffset = DimensionUtils.dpToPx(requireContext(), value != null ? value.intValue() : 0);
                }
                else
                    primaryOffset = 0f;

                float secondaryOffset;
                if (offsets.size() > 1)
                {
                    final Integer value = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.replace((String) offsets.get(1), "dp", "", false));
                    secondaryOffset = DimensionUtils.dpToPx(requireContext(), value != null ? value.intValue() : 0);
                }
                else
                    secondaryOffset = 0f;

                // anchorLocation now holds the child's top-left corner in window coordinates.
                child.getLocationInWindow(anchorLocation);

                final Point point;
                // x is always the horizontal centre; y depends on the platform and the sign of the
                // primary offset. For example, a 40x30 view at (100,200) on ChromeOS gives
                // (120,200) for an offset of 0 or more, else (120,230). Elsewhere it gives
                // (120,185) for 0 or more, else (120,200).
                if (LumaApp.isChromeOs)
                {
                    if (primaryOffset >= 0f)
                        point = new Point(child.getWidth() / 2 + anchorLocation[0], anchorLocation[1]);
                    else
                        point = new Point(child.getWidth() / 2 + anchorLocation[0], child.getHeight() + anchorLocation[1]);
                }
                else if (primaryOffset >= 0f)
                    point = new Point(child.getWidth() / 2 + anchorLocation[0], anchorLocation[1] - child.getHeight() / 2);
                else
                    point = new Point(child.getWidth() / 2 + anchorLocation[0], anchorLocation[1]);

                String text = "";
                final CharSequence tooltipText = child.getTooltipText();
                if (tooltipText != null)
                    text = tooltipText.toString();

                anchors.add(new Triple(text, point, new Pair(primaryOffset, secondaryOffset)));
            }
        }

        else anchorList = CollectionsKt.emptyList();

        // Replaces the whole anchor list each call and always shows the view, even when the list
        // is empty.
        tooltipView.setAnchorList(anchorList);
        tooltipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(
            final View view,
            final Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // findViewById returns null when the layout has no R.id.tooltips view, and
        // updateTooltipAnchors then returns at once.
        this.tooltipView = (TooltipView) view
                .findViewById(R.id.tooltips);
    }
}
