/*
 * Builds an AudioFilterAsset from five loose arguments: two numbers, a flag and two AudioFilter
 * objects. It is exposed as a shared singleton five-argument function.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

public final class AudioFilterAssetFactory extends Lambda implements Function5 {
    public static final AudioFilterAssetFactory INSTANCE = new AudioFilterAssetFactory();

    public AudioFilterAssetFactory() {
        super(5);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // The arguments must be two Numbers, a Boolean and two AudioFilters, in that order, or the
        // casts throw ClassCastException.
        long longValue = ((Number) obj).longValue();
        long longValue2 = ((Number) obj2).longValue();
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        AudioFilter audioFilter = (AudioFilter) obj4;
        AudioFilter audioFilter2 = (AudioFilter) obj5;
        // Both longs are passed twice in the same order, and the second boolean argument is always
        // false.
        return new AudioFilterAsset(booleanValue, false, longValue, longValue2, longValue, longValue2, audioFilter, audioFilter2, 2, null);
    }
}
