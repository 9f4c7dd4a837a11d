/*
 * Inflates a kaleidoscope distortion settings layout into this LinearLayout and keeps five
 * controls: text views for the two center values, an angle tuner, and sliders for count and blend.
 * Each is found and cast once in the constructor, and the getters return those fixed instances for
 * callers to bind values and listeners to. The lookups are independent of one another, so their
 * order differs from the field order without effect. A missing ID or wrong view class makes
 * construction throw, so a built panel never holds a null control.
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

public final class KaleidoscopeDistortionSettingsView extends LinearLayout {
    public final TextView  centerX;
    public final TextView  centerY;
    public final AngleTunerControlView  angle;
    public final FilterSliderView  count;
    public final FilterSliderView  blend;

    public KaleidoscopeDistortionSettingsView(Context context) {
        super(context, null, 0);
        // With attachToRoot true, the children join this panel and the panel itself is returned,
        // so the lookups below search within it.
        View root = LayoutInflater.from(context).inflate(R.layout.kaleidoscope_distortion_filter_settings_view, this, true);

        View countView =  root.findViewById(R.id.kaleidoscopeCount);
        // The Kotlin expression check throws NullPointerException quoting this lookup when the
        // count slider is absent.
        Intrinsics.checkNotNullExpressionValue((Object)countView, "root.findViewById(R.id.kaleidoscopeCount)");
        this.count = (FilterSliderView)countView;
        View centerXView =  root.findViewById(R.id.tvKaleidoscopeCenterX);
        Intrinsics.checkNotNullExpressionValue((Object)centerXView, "root.findViewById(R.id.tvKaleidoscopeCenterX)");
        this.centerX = (TextView)centerXView;
        View centerYView =  root.findViewById(R.id.tvKaleidoscopeCenterY);
        Intrinsics.checkNotNullExpressionValue((Object)centerYView, "root.findViewById(R.id.tvKaleidoscopeCenterY)");
        this.centerY = (TextView)centerYView;
        View angleView =  root.findViewById(R.id.kaleidoscopeAngle);
        Intrinsics.checkNotNullExpressionValue((Object)angleView, "root.findViewById(R.id.kaleidoscopeAngle)");
        // The angle control is cast to AngleTunerControlView, not FilterSliderView, so the layout
        // must use that class for this ID.
        this.angle = (AngleTunerControlView)angleView;
        View blendView =  root.findViewById(R.id.kaleidoscopeBlend);
        Intrinsics.checkNotNullExpressionValue((Object)blendView, "root.findViewById(R.id.kaleidoscopeBlend)");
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


    public final FilterSliderView getCount() {
        return this.count;
    }
}
