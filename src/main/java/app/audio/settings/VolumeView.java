/*
 * Inflates the volume settings layout into this LinearLayout and exposes its single
 * VolumeSliderView. Construction throws if the layout lacks id volume or holds a different view
 * type there.
 */
package app.audio.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.widget.filters.VolumeSliderView;

public final class VolumeView extends LinearLayout {

    public final VolumeSliderView volumeView;

    public VolumeView(final @NonNull Context context) {
        super(context, null, 0);
        // With attachToRoot true, root is this view, so the lookup covers only this panel's
        // children.
        final View root = LayoutInflater.from(context).inflate(R.layout.volume_audio_settings_view, this, true);
        final View volume = root.findViewById(R.id.volume);
        Intrinsics.checkNotNullExpressionValue(volume, "root.findViewById(R.id.volume)");
        this.volumeView = (VolumeSliderView) volume;
    }

    public final @NonNull VolumeSliderView getVolumeView() {
        return volumeView;
    }
}
