/*
 * Lists the audio filter kinds, parametric and Butterworth low-pass, each carrying a string
 * resource id for its display name.
 */
package app.audio.filters3;

import com.luma_touch.lumafusion.edu.R;

public enum FilterType {
    Parametric(R.string.audio_filter__parametric),
    ButterworthLowPass(R.string.audio_filter__butterworth_low_pass);

    private final int nameResId;

    FilterType(int nameResId) {
        this.nameResId = nameResId;
    }

    public final int getNameResId() {
        return nameResId;
    }
}
