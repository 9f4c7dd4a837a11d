/*
 * Inflates the unsharp mask settings layout and holds its radius and intensity sliders. Both are
 * looked up in the constructor, radius first and then intensity. The getters return the same
 * instances as the public fields.
 */
package app.blur;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class UnsharpMaskSettingsView extends LinearLayout {
    public final FilterSliderView unsharpRadius;
    public final FilterSliderView unsharpIntensity;

    public UnsharpMaskSettingsView(Context context) {
        super(context, null, 0);
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.unsharp_mask_blur_filter_settings_view, this, true);
        View findViewById = rootView.findViewById(R.id.unsharpRadius);
        // Each lookup is checked before the next one, so the first missing id is the one that ends
        // construction.
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.unsharpRadius)");
        this.unsharpRadius = (FilterSliderView) findViewById;
        View findViewById2 = rootView.findViewById(R.id.unsharpIntensity);
        // The intensity slider is checked separately, and a missing unsharpIntensity child throws
        // here.
        Intrinsics.checkNotNullExpressionValue(findViewById2, "root.findViewById(R.id.unsharpIntensity)");
        this.unsharpIntensity = (FilterSliderView) findViewById2;
    }

    public final FilterSliderView getUnsharpIntensity() {
        return unsharpIntensity;
    }

    public final FilterSliderView getUnsharpRadius() {
        return unsharpRadius;
    }
}
