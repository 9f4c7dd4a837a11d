/*
 * Inflates the motion blur settings layout and holds its two controls: a radius slider and an
 * angle tuner. Both are found once in the constructor, in that order. Each getter returns the same
 * instance as its public field.
 */
package app.blur;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.FilterSliderView;
import com.pelnodor.luma.widget.filters.angle.AngleTunerControlView;

public final class MotionBlurSettingsView extends LinearLayout {
    public final FilterSliderView motionRadius;
    public final AngleTunerControlView motionAngle;

    public MotionBlurSettingsView(Context context) {
        super(context, null, 0);
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.motion_blur_filter_settings_view, this, true);
        View findViewById = rootView.findViewById(R.id.motionRadius);
        // Each lookup is checked for null on its own, so a layout without motionRadius fails
        // before the angle lookup runs.
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.motionRadius)");
        this.motionRadius = (FilterSliderView) findViewById;
        View findViewById2 = rootView.findViewById(R.id.motionAngle);
        // A missing motionAngle child throws a NullPointerException that names this lookup.
        Intrinsics.checkNotNullExpressionValue(findViewById2, "root.findViewById(R.id.motionAngle)");
        this.motionAngle = (AngleTunerControlView) findViewById2;
    }

    public final AngleTunerControlView getMotionAngle() {
        return motionAngle;
    }

    public final FilterSliderView getMotionRadius() {
        return motionRadius;
    }
}
