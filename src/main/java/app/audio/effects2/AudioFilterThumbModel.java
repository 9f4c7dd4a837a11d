/*
 * Holds the title, image resource id and audio filter of one filter thumbnail, and rejects a null
 * title or filter when built. Two thumbs are equal only when all three values match, and hashCode
 * mixes the same three, so thumbs behave by value in hashed collections.
 */
package app.audio.effects2;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;

public final class AudioFilterThumbModel {
    public final String title;
    public final int imageResId;
    public final AudioFilter audioFilter;

    public AudioFilterThumbModel(String title, int imageResId, AudioFilter audioFilter) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(audioFilter, "audioFilter");
        this.title = title;
        this.imageResId = imageResId;
        this.audioFilter = audioFilter;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioFilterThumbModel)) {
            return false;
        }
        AudioFilterThumbModel audioFilterThumbModel = (AudioFilterThumbModel) obj;
        // imageResId is an int compared with !=, while title and audioFilter go through null-safe
        // equals.
        if (!Intrinsics.areEqual(this.title, audioFilterThumbModel.title) || this.imageResId != audioFilterThumbModel.imageResId || !Intrinsics.areEqual(this.audioFilter, audioFilterThumbModel.audioFilter)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.audioFilter.hashCode() + g6_2.a(this.imageResId, this.title.hashCode() * 31, 31);
    }

    public String toString() {
        return "AudioFilterThumbModel(title=" + this.title + ", imageResId=" + this.imageResId + ", audioFilter=" + this.audioFilter + ')';
    }
}
