/*
 * Inflates the zoom blur settings layout and holds the zoom amount slider plus two text labels for
 * the zoom centre's X and Y. All three are found in the constructor in that order. The getters
 * getZoomCenterX and getZoomCenterY return the label TextViews, not numeric values.
 */
package app.blur;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class ZoomBlurSettingsView extends LinearLayout {
    public final FilterSliderView zoomAmount;
    public final TextView zoomCenterXLabel;
    public final TextView zoomCenterYLabel;

    public ZoomBlurSettingsView(Context context) {
        super(context, null, 0);
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.zoom_blur_filter_settings_view, this, true);
        View findViewById = rootView.findViewById(R.id.zoomAmount);
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.zoomAmount)");
        this.zoomAmount = (FilterSliderView) findViewById;
        // The X label is looked up by the tvZoomCenterX id, which differs from the field name.
        View findViewById2 = rootView.findViewById(R.id.tvZoomCenterX);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "root.findViewById(R.id.tvZoomCenterX)");
        this.zoomCenterXLabel = (TextView) findViewById2;
        // The Y label uses the tvZoomCenterY id, and each lookup throws on its own if its view is
        // absent.
        View findViewById3 = rootView.findViewById(R.id.tvZoomCenterY);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "root.findViewById(R.id.tvZoomCenterY)");
        this.zoomCenterYLabel = (TextView) findViewById3;
    }

    public final FilterSliderView getZoomAmount() {
        return zoomAmount;
    }

    /**
     * Returns the TextView label, so callers set its text rather than reading a coordinate from
     * it.
     */
    public final TextView getZoomCenterX() {
        return zoomCenterXLabel;
    }

    public final TextView getZoomCenterY() {
        return zoomCenterYLabel;
    }
}
