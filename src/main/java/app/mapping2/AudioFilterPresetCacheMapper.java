/*
 * Converts between an audio filter and its cached preset form. transform wraps the filter in a new
 * CachedAudioFilterPreset, and reverse takes the filter back out of a cached preset.
 */
package app.mapping2;

import com.pelnodor.luma.data.cache.model.CachedAudioFilterPreset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import kotlin.jvm.internal.Intrinsics;
import util.mapping.ValueMapper;

public final class AudioFilterPresetCacheMapper implements ValueMapper {
    @Override
    public final Object reverse(Object obj) {
        CachedAudioFilterPreset cachedAudioFilterPreset = (CachedAudioFilterPreset) obj;
        Intrinsics.checkNotNullParameter(cachedAudioFilterPreset, "cached");
        return cachedAudioFilterPreset.getAudioFilter();
    }

    @Override
    public final Object transform(Object obj) {
        AudioFilter audioFilter = (AudioFilter) obj;
        Intrinsics.checkNotNullParameter(audioFilter, "model");
        // The first constructor argument is the literal 0 for every preset this method builds,
        // whatever filter it wraps.
        return new CachedAudioFilterPreset(0, audioFilter);
    }
}
