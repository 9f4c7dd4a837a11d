/*
 * Inflates a hex pixelate distortion settings layout into this LinearLayout and keeps four
 * controls from it: text views for the two center values and sliders for scale and blend. All four
 * are found and cast in the constructor, and the getters expose those fixed instances to the code
 * that reads or sets them. If an ID is missing from the layout, or names a view of the wrong
 * class, construction throws rather than producing a panel with a null control.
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

public final class HexPixelateDistortionSettingsView extends LinearLayout {
    public final TextView  centerX;
    public final TextView  centerY;
    public final FilterSliderView  blend;
    public final FilterSliderView  scale;

    public HexPixelateDistortionSettingsView(Context context) {
        super(context, null, 0);
        // The layout's children are attached to this view, and this view is returned, so the
        // lookups below search this panel.
        View root = LayoutInflater.from(context).inflate(R.layout.hex_pixelate_distortion_filter_settings_view, this, true);

        View centerXView =  root.findViewById(R.id.tvHexPixellateCenterX);
        // The Kotlin check turns a missing view into a NullPointerException that quotes this
        // lookup; a wrong widget type fails at the cast.
        Intrinsics.checkNotNullExpressionValue((Object)centerXView, "root.findViewById(R.id.tvHexPixellateCenterX)");
        this.centerX = (TextView)centerXView;
        View centerYView =  root.findViewById(R.id.tvHexPixellateCenterY);
        Intrinsics.checkNotNullExpressionValue((Object)centerYView, "root.findViewById(R.id.tvHexPixellateCenterY)");
        this.centerY = (TextView)centerYView;
        View scaleView =  root.findViewById(R.id.hexPixellateScale);
        Intrinsics.checkNotNullExpressionValue((Object)scaleView, "root.findViewById(R.id.hexPixellateScale)");
        this.scale = (FilterSliderView)scaleView;
        View blendView =  root.findViewById(R.id.hexPixellateBlend);
        Intrinsics.checkNotNullExpressionValue((Object)blendView, "root.findViewById(R.id.hexPixellateBlend)");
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


    public final FilterSliderView getScale() {
        return this.scale;
    }
}
