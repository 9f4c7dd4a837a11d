/*
 * Builds the twirl distortion settings panel by inflating its layout into this LinearLayout and
 * binding two TextViews, radius and blend FilterSliderViews, and an AngleTunerControlView. The
 * constructor sets all five final fields once from id lookups, and the getters return those same
 * references.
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

public final class TwirlSettingsView extends LinearLayout {
    public final TextView centerX;
    public final TextView centerY;
    public final FilterSliderView radius;
    /**
     * Held as twirlAngle, so its getter is getTwirlAngle, unlike getAngle in
     * LightTunnelSettingsView and OpArtSettingsView.
     */
    public final AngleTunerControlView twirlAngle;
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

    public final AngleTunerControlView getTwirlAngle() {
        return this.twirlAngle;
    }

    public final FilterSliderView getBlend() {
        return this.blend;
    }

    public TwirlSettingsView(Context context) {
        super(context, null, 0);
        // With attachToRoot true the inflated views go under this panel and this panel is
        // returned, keeping the lookups local.
        View root = LayoutInflater.from(context).inflate(
                R.layout.twirl_distortion_filter_settings_view, this, true);
        View findViewById = root.findViewById(R.id.tvTwirlCenterX);

        // Throws NullPointerException when the layout lacks this id, so construction fails rather
        // than leaving a null field.
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.tvTwirlCenterX)");
        this.centerX = (TextView)findViewById;
        findViewById = root.findViewById(R.id.tvTwirlCenterY);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.tvTwirlCenterY)");
        this.centerY = (TextView)findViewById;
        findViewById = root.findViewById(R.id.twirlRadius);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.twirlRadius)");
        this.radius = (FilterSliderView)findViewById;
        findViewById = root.findViewById(R.id.twirlAngle);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.twirlAngle)");
        // Unlike the sliders, this id must resolve to an AngleTunerControlView, or the cast throws
        // ClassCastException.
        this.twirlAngle = (AngleTunerControlView)findViewById;
        findViewById = root.findViewById(R.id.twirlBlend);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.twirlBlend)");
        this.blend = (FilterSliderView)findViewById;
    }
}
