/*
 * Inflates the Gaussian blur settings layout and holds its radius slider. The slider is looked up
 * once in the constructor, and getRadius returns that same instance.
 */
package app.blur;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class GaussianBlurSettingsView extends LinearLayout {
    public final FilterSliderView gaussianRadius;

    public GaussianBlurSettingsView(Context context) {
        super(context, null, 0);
        // With attachToRoot true, inflate adds the layout's views under this view and returns this
        // view, so the lookup below searches this view's own children.
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.gaussian_blur_filter_settings_view, this, true);
        View findViewById = rootView.findViewById(R.id.gaussianRadius);
        // A missing gaussianRadius child throws here instead of leaving a null field.
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.gaussianRadius)");
        this.gaussianRadius = (FilterSliderView) findViewById;
    }

    public final FilterSliderView getRadius() {
        return this.gaussianRadius;
    }
}
