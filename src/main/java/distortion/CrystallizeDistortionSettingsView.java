/*
 * Inflates a crystallize distortion settings layout into this LinearLayout and keeps four of its
 * views: two text views for the center and sliders for radius and blend. The constructor resolves
 * every control before returning, and the getters return those same instances for callers to fill
 * in or observe. A missing ID or a view of another type stops construction with an exception, so
 * no field is ever null.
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

public final class CrystallizeDistortionSettingsView extends LinearLayout {
    public final TextView  centerX;
    public final TextView  centerY;
    public final FilterSliderView  blend;
    public final FilterSliderView  radius;

    public CrystallizeDistortionSettingsView(Context context) {
        super(context, null, 0);
        // Because attachToRoot is true, the call returns this panel with the inflated children
        // attached, and the lookups below search it.
        View root = LayoutInflater.from(context).inflate(R.layout.crystallize_distortion_filter_settings_view, this, true);

        View centerXView =  root.findViewById(R.id.tvCrystallizeCenterX);
        // Throws NullPointerException, with the quoted expression as its message, when the layout
        // has no view with this ID.
        Intrinsics.checkNotNullExpressionValue((Object)centerXView, "root.findViewById(R.id.tvCrystallizeCenterX)");
        this.centerX = (TextView)centerXView;
        View centerYView =  root.findViewById(R.id.tvCrystallizeCenterY);
        Intrinsics.checkNotNullExpressionValue((Object)centerYView, "root.findViewById(R.id.tvCrystallizeCenterY)");
        this.centerY = (TextView)centerYView;
        View radiusView =  root.findViewById(R.id.crystallizeRadius);
        Intrinsics.checkNotNullExpressionValue((Object)radiusView, "root.findViewById(R.id.crystallizeRadius)");
        this.radius = (FilterSliderView)radiusView;
        View blendView =  root.findViewById(R.id.crystallizeBlend);
        Intrinsics.checkNotNullExpressionValue((Object)blendView, "root.findViewById(R.id.crystallizeBlend)");
        this.blend = (FilterSliderView)blendView;
    }


    public final FilterSliderView getBlend() {
        return this.blend;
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
}
