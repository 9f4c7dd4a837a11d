/*
 * Inflates a bulge distortion settings layout into this LinearLayout and keeps references to five
 * of its controls: two text views for the center values and three sliders for scale, blend and
 * radius. All lookups run once in the constructor, and each getter returns that same instance, so
 * callers that set text or attach slider listeners act on the live views inside this panel. A
 * layout that lacks one of the IDs, or uses a different view type for it, makes construction throw
 * instead of leaving a field unset.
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

public final class BulgeDistortionSettingsView extends LinearLayout {
    public final TextView  centerX;
    public final TextView  centerY;
    public final FilterSliderView  scale;
    public final FilterSliderView  blend;
    public final FilterSliderView  radius;

    public BulgeDistortionSettingsView(Context context) {
        super(context, null, 0);

        // With attachToRoot true, the inflated children are added to this view and the call
        // returns this view itself, so root.findViewById below searches this panel.
        View root = LayoutInflater.from(context).inflate(R.layout.bulge_distortion_filter_settings_view, this, true);

        View centerXView =  root.findViewById(R.id.tvBulgeCenterX);
        // If the ID is absent, the Kotlin check throws a NullPointerException carrying the quoted
        // expression; the cast that follows throws ClassCastException if the view is not a
        // TextView.
        Intrinsics.checkNotNullExpressionValue((Object)centerXView, "root.findViewById(R.id.tvBulgeCenterX)");
        this.centerX = (TextView)centerXView;
        View centerYView =  root.findViewById(R.id.tvBulgeCenterY);
        Intrinsics.checkNotNullExpressionValue((Object)centerYView, "root.findViewById(R.id.tvBulgeCenterY)");
        this.centerY = (TextView)centerYView;
        View radiusView =  root.findViewById(R.id.bulgeRadius);
        Intrinsics.checkNotNullExpressionValue((Object)radiusView, "root.findViewById(R.id.bulgeRadius)");
        this.radius = (FilterSliderView)radiusView;
        View scaleView =  root.findViewById(R.id.bulgeScale);
        Intrinsics.checkNotNullExpressionValue((Object)scaleView, "root.findViewById(R.id.bulgeScale)");
        this.scale = (FilterSliderView)scaleView;
        View blendView =  root.findViewById(R.id.bulgeBlend);
        Intrinsics.checkNotNullExpressionValue((Object)blendView, "root.findViewById(R.id.bulgeBlend)");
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


    public final FilterSliderView getScale() {
        return this.scale;
    }
}
