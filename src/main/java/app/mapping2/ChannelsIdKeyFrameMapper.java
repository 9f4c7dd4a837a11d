/*
 * Builds a keyframe holding the channel-layout id of an audio configuration effect, at a frame
 * index taken from the asset's timing. The index is (local start − offsetMs) / msPerFrame computed
 * in float and cut toward zero by the cast to long. For example, start 1500, offset 500 and 40 ms
 * per frame give 1000 / 40 = 25.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.filters.audio.types.ChannelsType;
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelsIdKeyFrameMapper extends Lambda implements Function1 {
    public final long offsetMs;
    public final float msPerFrame;
    public final FrameRateType frameRateType;

    public ChannelsIdKeyFrameMapper(long offsetMs, float msPerFrame, FrameRateType frameRateType) {
        super(1);
        this.offsetMs = offsetMs;
        this.msPerFrame = msPerFrame;
        this.frameRateType = frameRateType;
    }

    @Override
    public final Object invoke(Object value) {
        BaseEffectAsset asset = (BaseEffectAsset) value;
        Intrinsics.checkNotNullParameter(asset, "effect");
        long elapsedMs = asset.getLocalStartTimeMs() - this.offsetMs;
        float frameDurationMs = this.msPerFrame;
        LumaProjectKeyFrame.Companion companion = LumaProjectKeyFrame.Companion;
        // The start effect must be an AudioFilter.Configuration; any other effect type makes this
        // cast throw ClassCastException.
        AudioFilter.Configuration configurationFilter = (AudioFilter.Configuration) asset.getStartEffect();
        ChannelsType channelsType = configurationFilter.getChannelsType();
        // A configuration with no channel type is written as Stereo, so the keyframe always gets a
        // non-null id.
        if (channelsType == null) {
            channelsType = ChannelsType.Stereo;
        }
        return companion.create(channelsType.getId(), (long) (elapsedMs / frameDurationMs), this.frameRateType);
    }
}
