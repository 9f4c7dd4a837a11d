/*
 * Builds the lens distortion settings panel: the constructor inflates a layout into this
 * LinearLayout, then looks up two TextViews and four FilterSliderView controls by id, null-checks
 * and casts each into a final field. Callers reach the same references through the public fields
 * or the getters and work on the controls directly.
 */
package distortion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;

public final class LensDistortionSettingsView extends LinearLayout {
    public final TextView centerX;
    public final TextView centerY;
    public final FilterSliderView radius;
    public final FilterSliderView lensWidth;
    public final FilterSliderView refraction;
    public final FilterSliderView blend;

    /**
     * Built only in code: there is no (Context, AttributeSet) constructor for XML inflation, and
     * passing null attributes with style 0 gives the LinearLayout no XML attributes or default
     * style.
     */
    public LensDistortionSettingsView(Context context) {
        super(context, null, 0);
        // With attachToRoot true the inflated views become children of this panel and the returned
        // root is this panel, so the lookups below search its own hierarchy.
        View root = LayoutInflater.from(context).inflate(
                R.layout.lens_distortion_filter_settings_view, this, true);
        View findViewById = root.findViewById(R.id.tvLensCenterX);

        // Throws NullPointerException if the layout lacks this id, so construction fails early;
        // the cast after it throws ClassCastException if the id names another view type.
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.tvLensCenterX)");
        this.centerX = (TextView)findViewById;
        findViewById = root.findViewById(R.id.tvLensCenterY);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.tvLensCenterY)");
        this.centerY = (TextView)findViewById;
        findViewById = root.findViewById(R.id.lensRadius);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.lensRadius)");
        this.radius = (FilterSliderView)findViewById;
        findViewById = root.findViewById(R.id.lensWidth);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.lensWidth)");
        this.lensWidth = (FilterSliderView)findViewById;
        findViewById = root.findViewById(R.id.lensRefraction);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.lensRefraction)");
        this.refraction = (FilterSliderView)findViewById;
        findViewById = root.findViewById(R.id.lensBlend);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.lensBlend)");
        this.blend = (FilterSliderView)findViewById;
    }

    public final TextView getCenterX() {
        return this.centerX;
    }

    public final TextView getCenterY() {
        return this.centerY;
    }

    public final FilterSliderView getRadius() {
        return this.radius;
    }

    public final FilterSliderView getLensWidth() {
        return this.lensWidth;
    }

    public final FilterSliderView getRefraction() {
        return this.refraction;
    }

    public final FilterSliderView getBlend() {
        return this.blend;
    }
}
