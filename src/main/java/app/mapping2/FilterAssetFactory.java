/*
 * A five-argument function that builds a filter asset over a time range. Each call reads start and
 * end times in milliseconds, an enabled flag and start and end effects, converts both times to
 * frame indexes with msPerFrame, and constructs the asset class picked by kind. Both fields are
 * final, so one instance applies the same conversion on every call.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

// kind 0 builds audio filter assets, 1 frame-fit assets, anything else video filter assets.
public final class FilterAssetFactory extends Lambda implements Function5 {
    /**
     * Fixed at construction and checked on every call; any value other than 0 and 1 lands in the
     * video branch.
     */
    public final int kind;
    /**
     * Divided into the millisecond times. A value of zero makes the quotient infinite or NaN,
     * which the long cast turns into Long.MAX_VALUE, Long.MIN_VALUE or 0.
     */
    public final float msPerFrame;

    public FilterAssetFactory(int kind, float msPerFrame) {
        super(5);
        this.kind = kind;
        this.msPerFrame = msPerFrame;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        switch (this.kind) {
            case 0: {
                // p1 and p2 accept any Number and are narrowed with longValue, so a Double 1000.7
                // becomes 1000. A null p3 throws NullPointerException on unboxing, and null
                // effects are rejected by the checks below.
                long startTimeMs = ((Number) p1).longValue();
                long endTimeMs = ((Number) p2).longValue();
                boolean isEnabled = ((Boolean) p3).booleanValue();
                AudioFilter startEffect = (AudioFilter) p4;
                AudioFilter endEffect = (AudioFilter) p5;
                Intrinsics.checkNotNullParameter(startEffect, "startEffect");
                Intrinsics.checkNotNullParameter(endEffect, "endEffect");
                // The frame arguments are truncated quotients: 1000 ms and 2000 ms at 40 ms per
                // frame give frames 25 and 50. The raw millisecond values follow them unchanged.
                return new AudioFilterAsset(isEnabled, false,
                        (long) (startTimeMs / msPerFrame),
                        (long) (endTimeMs / msPerFrame),
                        startTimeMs, endTimeMs, startEffect, endEffect, 2, null);
            }
            // Same argument layout as the audio branch, but the effects must be VeldaDex or the
            // cast throws.
            case 1: {
                long startTimeMs = ((Number) p1).longValue();
                long endTimeMs = ((Number) p2).longValue();
                boolean isEnabled = ((Boolean) p3).booleanValue();
                VeldaDex startEffect = (VeldaDex) p4;
                VeldaDex endEffect = (VeldaDex) p5;
                Intrinsics.checkNotNullParameter(startEffect, "startEffect");
                Intrinsics.checkNotNullParameter(endEffect, "endEffect");
                return new VeldaDexAsset(isEnabled, false,
                        (long) (startTimeMs / msPerFrame),
                        (long) (endTimeMs / msPerFrame),
                        startTimeMs, endTimeMs, startEffect, endEffect, 2, null);
            }
            // kind alone decides the expected effect class, so audio or VeldaDex effects passed
            // here throw ClassCastException at the VideoFilter casts.
            default: {
                long startTimeMs = ((Number) p1).longValue();
                long endTimeMs = ((Number) p2).longValue();
                boolean isEnabled = ((Boolean) p3).booleanValue();
                VideoFilter startEffect = (VideoFilter) p4;
                VideoFilter endEffect = (VideoFilter) p5;
                Intrinsics.checkNotNullParameter(startEffect, "startEffect");
                Intrinsics.checkNotNullParameter(endEffect, "endEffect");
                return new VideoFilterAsset(isEnabled, false,
                        (long) (startTimeMs / msPerFrame),
                        (long) (endTimeMs / msPerFrame),
                        startTimeMs, endTimeMs, startEffect, endEffect, 2, null);
            }
        }
    }
}
