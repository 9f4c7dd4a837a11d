/*
 * Builds the op art distortion settings panel by inflating its layout into this LinearLayout and
 * binding six controls: two TextViews, an AngleTunerControlView, and scale, width and blend
 * FilterSliderViews. The constructor null-checks and casts each lookup before storing it in a
 * final public field. The matching getter returns that field unchanged.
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

public final class OpArtSettingsView extends LinearLayout {
    public final TextView centerX;
    public final TextView centerY;
    public final FilterSliderView scale;
    public final AngleTunerControlView angle;
    public final FilterSliderView opArtWidth;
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

    public final AngleTunerControlView getAngle() {
        return this.angle;
    }

    public final FilterSliderView getOpArtWidth() {
        return this.opArtWidth;
    }

    public final FilterSliderView getBlend() {
        return this.blend;
    }

    public OpArtSettingsView(Context context) {
        super(context, null, 0);
        // With attachToRoot true this panel becomes both the parent of the inflated views and the
        // return value, so the lookups stay within this panel.
        View root = LayoutInflater.from(context).inflate(
                R.layout.op_art_distortion_filter_settings_view, this, true);
        View findViewById = root.findViewById(R.id.tvOpArtCenterX);

        // Throws NullPointerException if the layout has no such id, so every field is non-null
        // once the object exists.
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.tvOpArtCenterX)");
        this.centerX = (TextView)findViewById;
        findViewById = root.findViewById(R.id.tvOpArtCenterY);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.tvOpArtCenterY)");
        this.centerY = (TextView)findViewById;
        findViewById = root.findViewById(R.id.opArtScale);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.opArtScale)");
        this.scale = (FilterSliderView)findViewById;
        // The lookup order only decides which missing id fails first. The fields do not depend on
        // each other, but each must be assigned before the constructor returns because they are
        // final.
        findViewById = root.findViewById(R.id.opArtAngle);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.opArtAngle)");
        this.angle = (AngleTunerControlView)findViewById;
        findViewById = root.findViewById(R.id.opArtWidth);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.opArtWidth)");
        this.opArtWidth = (FilterSliderView)findViewById;
        findViewById = root.findViewById(R.id.opArtBlend);

        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.opArtBlend)");
        this.blend = (FilterSliderView)findViewById;
    }
}
