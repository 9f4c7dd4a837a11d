/*
 * Inflates the box blur settings layout into this LinearLayout and exposes its one radius slider.
 * The slider is found once in the constructor, and the public final field and its getter return
 * that same instance.
 */
package app.blur;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class BoxBlurSettingsView extends LinearLayout {
    public final FilterSliderView boxRadius;

    public BoxBlurSettingsView(Context context) {
        super(context, null, 0);
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.box_blur_filter_settings_view, this, true);
        View findViewById = rootView.findViewById(R.id.boxRadius);
        // Throws at construction if the layout has no boxRadius child, so the field is never left
        // null.
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.boxRadius)");
        this.boxRadius = (FilterSliderView) findViewById;
    }

    public final FilterSliderView getBoxRadius() {
        return boxRadius;
    }
}
