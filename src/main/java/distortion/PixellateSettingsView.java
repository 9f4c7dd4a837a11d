/*
 * Builds the pixellate settings panel by inflating its layout into this LinearLayout and binding
 * two TextViews plus scale and blend FilterSliderViews. The constructor is the only place the
 * final fields are set, and the getters return them unchanged.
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

public final class PixellateSettingsView extends LinearLayout {
    public final TextView centerX;
    public final TextView centerY;
    public final FilterSliderView scale;
    public final FilterSliderView blend;

    public final TextView getCenterX() {
        return this.centerX;
    }

    public final TextView getCenterY() {
        return this.centerY;
    }

    public final FilterSliderView getScale() {
        return this.scale;
    }

    public final FilterSliderView getBlend() {
        return this.blend;
    }

    /**
     * Null attributes and style 0 apply no XML styling to the LinearLayout itself.
     */
    public PixellateSettingsView(Context context) {
        super(context, null, 0);
        // With attachToRoot true the layout's views attach to this panel, so the lookups below
        // search it.
        View root = LayoutInflater.from(context).inflate(
                R.layout.pixellate_distortion_filter_settings_view, this, true);
        View findViewById = root.findViewById(R.id.tvPixellateCenterX);

        // Throws NullPointerException if the id is missing, so no field is left null after
        // construction.
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.tvPixellateCenterX)");
        this.centerX = (TextView)findViewById;
        findViewById = root.findViewById(R.id.tvPixellateCenterY);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.tvPixellateCenterY)");
        this.centerY = (TextView)findViewById;
        findViewById = root.findViewById(R.id.pixellateScale);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.pixellateScale)");
        // Casting to FilterSliderView requires the layout to declare pixellateScale with that
        // type; otherwise ClassCastException is thrown.
        this.scale = (FilterSliderView)findViewById;
        findViewById = root.findViewById(R.id.pixellateBlend);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.pixellateBlend)");
        this.blend = (FilterSliderView)findViewById;
    }
}
