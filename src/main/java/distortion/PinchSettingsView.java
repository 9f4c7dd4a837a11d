/*
 * Builds the pinch distortion settings panel. The constructor inflates its layout into this
 * LinearLayout and binds two TextViews and radius, scale and blend FilterSliderViews by id. Each
 * binding is null-checked and cast once into a final field, and the getters return those same
 * references for callers to read or update.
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

public final class PinchSettingsView extends LinearLayout {
    public final TextView centerX;
    public final TextView centerY;
    public final FilterSliderView radius;
    public final FilterSliderView scale;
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

    public final FilterSliderView getScale() {
        return this.scale;
    }

    public final FilterSliderView getBlend() {
        return this.blend;
    }

    /**
     * Only a Context constructor is declared, so this panel cannot be created from an XML tag.
     */
    public PinchSettingsView(Context context) {
        super(context, null, 0);
        // Because attachToRoot is true, the inflated children belong to this panel and root is
        // this panel itself.
        View root = LayoutInflater.from(context).inflate(
                R.layout.pinch_distortion_filter_settings_view, this, true);
        View findViewById = root.findViewById(R.id.tvPinchCenterX);

        // A layout missing this id makes construction throw NullPointerException; a view of
        // another type makes the cast throw ClassCastException.
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.tvPinchCenterX)");
        this.centerX = (TextView)findViewById;
        findViewById = root.findViewById(R.id.tvPinchCenterY);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.tvPinchCenterY)");
        this.centerY = (TextView)findViewById;
        findViewById = root.findViewById(R.id.pinchRadius);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.pinchRadius)");
        this.radius = (FilterSliderView)findViewById;
        findViewById = root.findViewById(R.id.pinchScale);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.pinchScale)");
        this.scale = (FilterSliderView)findViewById;
        findViewById = root.findViewById(R.id.pinchBlend);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.pinchBlend)");
        this.blend = (FilterSliderView)findViewById;
    }
}
