/*
 * Builds the pointillize settings panel. The constructor inflates its layout into this
 * LinearLayout and binds two TextViews plus radius and blend FilterSliderViews into final fields.
 * Callers read those references through the public fields or the matching getters.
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

public final class PointillizeSettingsView extends LinearLayout {
    public final TextView centerX;
    public final TextView centerY;
    public final FilterSliderView radius;
    public final FilterSliderView blend;

    public final TextView getCenterX() {
        return this.centerX;
    }

    public final TextView getCenterY() {
        return this.centerY;
    }

    public final FilterSliderView getRadius() {
        return this.radius;
    }

    public final FilterSliderView getBlend() {
        return this.blend;
    }

    /**
     * Declares no (Context, AttributeSet) constructor, so the panel is built in code rather than
     * from an XML tag.
     */
    public PointillizeSettingsView(Context context) {
        super(context, null, 0);
        // With attachToRoot true, root is this panel holding the inflated children, so
        // findViewById searches here.
        View root = LayoutInflater.from(context).inflate(
                R.layout.pointillize_distortion_filter_settings_view, this, true);
        View findViewById = root.findViewById(R.id.tvPointillizeCenterX);

        // A missing id throws NullPointerException during construction, and a wrong view type
        // throws ClassCastException at the cast.
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.tvPointillizeCenterX)");
        this.centerX = (TextView)findViewById;
        findViewById = root.findViewById(R.id.tvPointillizeCenterY);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.tvPointillizeCenterY)");
        this.centerY = (TextView)findViewById;
        findViewById = root.findViewById(R.id.pointillizeRadius);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.pointillizeRadius)");
        this.radius = (FilterSliderView)findViewById;
        findViewById = root.findViewById(R.id.pointillizeBlend);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.pointillizeBlend)");
        this.blend = (FilterSliderView)findViewById;
    }
}
