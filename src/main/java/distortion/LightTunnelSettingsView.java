/*
 * Builds the light tunnel settings panel from an inflated layout. It holds two TextViews, one
 * AngleTunerControlView and two FilterSliderView controls. The constructor fills every final field
 * once. The getters only return those references, which are non-null once construction succeeds.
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

public final class LightTunnelSettingsView extends LinearLayout {
    public final TextView centerX;
    public final TextView centerY;
    public final AngleTunerControlView angle;
    public final FilterSliderView radius;
    public final FilterSliderView blend;

    public final TextView getCenterX() {
        return this.centerX;
    }

    public final TextView getCenterY() {
        return this.centerY;
    }

    public final AngleTunerControlView getAngle() {
        return this.angle;
    }

    public final FilterSliderView getRadius() {
        return this.radius;
    }

    public final FilterSliderView getBlend() {
        return this.blend;
    }

    /**
     * Passing null attributes and style 0 leaves the LinearLayout with no XML attributes or
     * default style of its own.
     */
    public LightTunnelSettingsView(Context context) {
        super(context, null, 0);
        // Inflating with attachToRoot true adds the layout's views under this LinearLayout, so
        // findViewById on the returned root searches this panel.
        View root = LayoutInflater.from(context).inflate(
                R.layout.light_tunnel_distortion_filter_settings_view, this, true);
        View findViewById = root.findViewById(R.id.tvLightTunnelCenterX);

        // The null check makes construction throw NullPointerException when an id is absent from
        // the layout, rather than leaving a null field.
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.tvLightTunnelCenterX)");
        this.centerX = (TextView)findViewById;
        findViewById = root.findViewById(R.id.tvLightTunnelCenterY);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.tvLightTunnelCenterY)");
        this.centerY = (TextView)findViewById;
        findViewById = root.findViewById(R.id.lightTunnelAngle);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.lightTunnelAngle)");
        // The cast relies on the layout declaring this id as an AngleTunerControlView; any other
        // type throws ClassCastException here.
        this.angle = (AngleTunerControlView)findViewById;
        findViewById = root.findViewById(R.id.lightTunnelRadius);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.lightTunnelRadius)");
        this.radius = (FilterSliderView)findViewById;
        findViewById = root.findViewById(R.id.lightTunnelBlend);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.lightTunnelBlend)");
        this.blend = (FilterSliderView)findViewById;
    }
}
