/*
 * Five-argument function that turns two times, a flag and two video filters into a new
 * VideoFilterAsset on each call.
 */
package app.media3;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function5;

/**
 * Builds a {@link VideoFilterAsset} from start and end times, an enabled flag and a
 * start/end filter pair.
 */
public final class VideoFilterAssetFactory extends Lambda
        implements Function5 {

    /** Shared instance. The factory is stateless. */
    public static final VideoFilterAssetFactory INSTANCE = new VideoFilterAssetFactory();

    public VideoFilterAssetFactory() {
        super(5);
    }

    @Override
    public final Object invoke(Object startKey, Object endKey,
            Object enabled, Object startFilter, Object endFilter) {
        // Times arrive as any Number and are read as long. A null or a non-number throws before
        // the asset is built, and so does a null flag when it is unboxed.
        long startMs = ((Number) startKey).longValue();
        long endMs = ((Number) endKey).longValue();
        boolean isEnabled = (Boolean) enabled;
        VideoFilter startEffect = (VideoFilter) startFilter;
        VideoFilter endEffect = (VideoFilter) endFilter;
        Intrinsics.checkNotNullParameter(startEffect, "startEffect");
        Intrinsics.checkNotNullParameter(endEffect, "endEffect");
        // The times fill both time pairs. For (1000, 5000, true, a, b), the asset gets enabled
        // true, second flag false, 1000 and 5000 twice, then a and b.
        return new VideoFilterAsset(
                isEnabled,
                false,
                startMs, endMs,
                startMs, endMs,
                startEffect, endEffect,
                2, null);
    }
}
