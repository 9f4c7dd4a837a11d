/*
 * Inflates the sharpen settings layout and holds its one sharpness slider, which is found in the
 * constructor and returned unchanged by the getter.
 */
package app.blur;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class SharpenSettingsView extends LinearLayout {
    public final FilterSliderView sharpness;

    public SharpenSettingsView(Context context) {
        super(context, null, 0);
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.sharpen_blur_filter_settings_view, this, true);
        View findViewById = rootView.findViewById(R.id.sharpness);
        // Throws at construction if the layout has no sharpness child, so callers can use the
        // slider without a null check.
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.sharpness)");
        this.sharpness = (FilterSliderView) findViewById;
    }

    public final FilterSliderView getSharpness() {
        return sharpness;
    }
}
