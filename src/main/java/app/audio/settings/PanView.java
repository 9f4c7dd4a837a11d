/*
 * Inflates the pan settings layout into this LinearLayout and exposes its single PanSliderView.
 * Construction throws if the layout has no view with id pan or that view is of another type.
 */
package app.audio.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.PanSliderView;

public final class PanView extends LinearLayout {

    public final PanSliderView panView;

    public PanView(final @NonNull Context context) {
        super(context, null, 0);
        final View root = LayoutInflater.from(context).inflate(R.layout.pan_audio_settings_view, this, true);
        final View pan = root.findViewById(R.id.pan);
        Intrinsics.checkNotNullExpressionValue(pan, "root.findViewById(R.id.pan)");
        this.panView = (PanSliderView) pan;
    }

    public final @NonNull PanSliderView getPanView() {
        return panView;
    }
}
