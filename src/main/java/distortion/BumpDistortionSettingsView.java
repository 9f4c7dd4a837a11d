/*
 * Inflates a bump distortion settings layout into this LinearLayout and holds six controls from
 * it: two text views for the center, three sliders for radius, scale and blend, and an angle
 * tuner. Each field is looked up once in the constructor and never reassigned, so the getters
 * always hand out the views that are actually on screen. Construction fails with an exception when
 * the layout is missing one of the IDs or uses a different view class for it, so a built panel
 * never has a null control.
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
import com.pelnodor.luma.widget.filters.angle.AngleTunerControlView;

public final class BumpDistortionSettingsView extends LinearLayout {
    public final TextView  centerX;
    public final TextView  centerY;
    public final FilterSliderView  scale;
    public final FilterSliderView  blend;
    public final FilterSliderView  radius;
    public final AngleTunerControlView  angle;

    public BumpDistortionSettingsView(Context context) {
        super(context, null, 0);

        // attachToRoot true makes this view the parent of the inflated children and the return
        // value, so each lookup below searches within this panel.
        View root = LayoutInflater.from(context).inflate(R.layout.bump_distortion_filter_settings_view, this, true);

        View centerXView =  root.findViewById(R.id.tvBumpCenterX);
        // Kotlin's expression check throws NullPointerException with the quoted text when the view
        // is missing; the cast then requires the exact widget type.
        Intrinsics.checkNotNullExpressionValue((Object)centerXView, "root.findViewById(R.id.tvBumpCenterX)");
        this.centerX = (TextView)centerXView;
        View centerYView =  root.findViewById(R.id.tvBumpCenterY);
        Intrinsics.checkNotNullExpressionValue((Object)centerYView, "root.findViewById(R.id.tvBumpCenterY)");
        this.centerY = (TextView)centerYView;
        View radiusView =  root.findViewById(R.id.bumpRadius);
        Intrinsics.checkNotNullExpressionValue((Object)radiusView, "root.findViewById(R.id.bumpRadius)");
        this.radius = (FilterSliderView)radiusView;
        View angleView =  root.findViewById(R.id.bumpAngle);
        Intrinsics.checkNotNullExpressionValue((Object)angleView, "root.findViewById(R.id.bumpAngle)");
        // The angle control must be an AngleTunerControlView, unlike the other adjustable
        // controls, which must be FilterSliderView instances.
        this.angle = (AngleTunerControlView)angleView;
        View scaleView =  root.findViewById(R.id.bumpScale);
        Intrinsics.checkNotNullExpressionValue((Object)scaleView, "root.findViewById(R.id.bumpScale)");
        this.scale = (FilterSliderView)scaleView;
        View blendView =  root.findViewById(R.id.bumpBlend);
        Intrinsics.checkNotNullExpressionValue((Object)blendView, "root.findViewById(R.id.bumpBlend)");
        this.blend = (FilterSliderView)blendView;
    }


    public final AngleTunerControlView getAngle() {
        return this.angle;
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
