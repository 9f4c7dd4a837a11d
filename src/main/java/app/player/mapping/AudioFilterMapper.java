/*
 * Converts each domain AudioFilter subtype into the matching player AudioEffect, mostly by copying
 * fields and recording the filter type's enum name. Volume and the NBandEQ global gain pass
 * through decibelsToGain, attack and release times are scaled by 1000, and channel and ducking
 * types go through static methods of the injected type mappers. A UserFilter's nested list is
 * reduced to its non-UserFilter entries and handed, with this mapper, to d_2.W; an NBandEQ band
 * list goes to the same helper with the band mapper.
 */
package app.player.mapping;

import kotlin.NoWhenBranchMatchedException;

import app.filters.animation.CommonUtils;
import app.function.Mapper;

import app.audio.effect.AudioEffect;

import app.audio.effect.AudioConfiguration;
import app.audio.effect.BandPassFilter2;
import app.audio.effect.ChannelsType2;
import app.audio.effect.DelayEffect;
import app.audio.effect.DistortionEffect;
import app.audio.effect.DynamicsProcessorEffect;
import app.audio.effect.BandEQType2;
import app.audio.effect.GraphicEQEffect;
import app.audio.effect.HighPassEffect;
import app.audio.effect.HighShelf;
import app.audio.effect.LimiterWithPreGain;
import app.audio.effect.LowPass;
import app.audio.effect.LowShelf;
import app.audio.effect.NBandEq;
import app.audio.effect.Pan;
import app.audio.effect.ParametricEq;
import app.audio.effect.Pitch;
import app.audio.effect.PlayerGraphicBandEQ;
import app.audio.effect.UserFilter;
import app.audio.effect.VolumeAsset;

import collections.CollectionUtils;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.filters.audio.model.DuckingType;
import com.pelnodor.luma.domain.entity.filters.audio.model.GraphicBandEQ;
import com.pelnodor.luma.domain.entity.filters.audio.model.GraphicBandEQType;
import com.pelnodor.luma.domain.entity.filters.audio.types.ChannelsType;

import java.util.ArrayList;

public final class AudioFilterMapper implements Mapper {
    public final ChannelsTypeMapper channelsTypeMapper;
    public final DuckingTypeMapper duckingTypeMapper;
    public final BandEQMapper bandMapper;

    public AudioFilterMapper(ChannelsTypeMapper playerChannelsTypeMapper, DuckingTypeMapper playerDuckingTypeMapper, BandEQMapper playerBandMapper) {
        Intrinsics.checkNotNullParameter(playerChannelsTypeMapper, "playerChannelsTypeMapper");
        Intrinsics.checkNotNullParameter(playerDuckingTypeMapper, "playerDuckingTypeMapper");
        Intrinsics.checkNotNullParameter(playerBandMapper, "playerBandMapper");
        this.channelsTypeMapper = playerChannelsTypeMapper;
        this.duckingTypeMapper = playerDuckingTypeMapper;
        this.bandMapper = playerBandMapper;
    }

    /**
     * Maps decibels to a linear gain kept below 2: below 0 dB it is 10^(dB/20), e.g. -6 gives
     * about 0.501 and -20 gives 0.1; at or above 0 it mirrors that curve around 1 as 2 -
     * 10^(-dB/20), e.g. 0 gives 1.0, 6 gives about 1.499 and 20 gives 1.9. Both halves meet at 1.0
     * at 0 dB, so the result is continuous and rises with the input.
     */
    public static float decibelsToGain(float f) {
        if (f < 0.0f) {
            return (float) Math.pow(10.0f, f / 20.0f);
        }
        return 2.0f - ((float) Math.pow(10.0f, (-f) / 20.0f));
    }

    @Override
    public final Object apply(Object obj) {
        // Unchecked cast: anything that is not an AudioFilter throws ClassCastException before
        // mapping starts.
        return mapAudioFilter((AudioFilter) obj);
    }

    public final AudioEffect mapAudioFilter(AudioFilter what) {
        Intrinsics.checkNotNullParameter(what, "what");
        // A null channels type falls back to Stereo for both the name string and the mapped
        // ChannelsType2, and a null audio track id falls back to 1.
        if (what instanceof AudioFilter.Configuration) {
            AudioFilter.Configuration configuration = (AudioFilter.Configuration) what;
            ChannelsType channelsType = configuration.getChannelsType();
            String name = channelsType != null ? channelsType.name() : ChannelsType.Stereo.name();
            boolean isEnabled = configuration.isEnabled();
            Integer audioTrackId = configuration.getAudioTrackId();
            int intValue = audioTrackId != null ? audioTrackId.intValue() : 1;
            ChannelsType channelsType2 = configuration.getChannelsType();
            if (channelsType2 == null) {
                channelsType2 = ChannelsType.Stereo;
            }
            // Calling getClass on the mapper only dereferences the field; the mapping itself is
            // done by the static mapChannelsType.
            this.channelsTypeMapper.getClass();
            ChannelsType2 channelsType22 = ChannelsTypeMapper.mapChannelsType(channelsType2);
            DuckingType duckingType = configuration.getDuckingType();
            this.duckingTypeMapper.getClass();
            return new AudioConfiguration(name, isEnabled, intValue, channelsType22, DuckingTypeMapper.mapDuckingType(duckingType));
        } else if (what instanceof AudioFilter.Volume) {
            AudioFilter.Volume volume = (AudioFilter.Volume) what;
            // The stored volume is treated as decibels and converted, e.g. -20 becomes a gain of
            // 0.1 and 0 becomes 1.0.
            return new VolumeAsset(volume.getType().name(), volume.isEnabled(), decibelsToGain(volume.getVolume()));
        } else if (what instanceof AudioFilter.Pan) {
            AudioFilter.Pan pan = (AudioFilter.Pan) what;
            return new Pan(pan.isEnabled(), pan.getType().name(), pan.getLeftLevel(), pan.getRightLevel());
        } else if (what instanceof AudioFilter.BandPass) {
            AudioFilter.BandPass bandPass = (AudioFilter.BandPass) what;
            return new BandPassFilter2(bandPass.getType().name(), bandPass.isEnabled(), bandPass.getCenterFreq(), bandPass.getBandWidth());
        } else if (what instanceof AudioFilter.Delay) {
            AudioFilter.Delay delay = (AudioFilter.Delay) what;
            // Delay time is passed as is, unlike the dynamics and limiter times, which are
            // multiplied by 1000.
            return new DelayEffect(delay.getType().name(), delay.isEnabled(), delay.getDryWet(), delay.getDelayTimeSec(), delay.getFeedBack(), delay.getLowpassCutoffFreq());
        } else if (what instanceof AudioFilter.Distortion) {
            AudioFilter.Distortion distortion = (AudioFilter.Distortion) what;
            return new DistortionEffect(distortion.getType().name(), distortion.isEnabled(), distortion.getDelay(), distortion.getDecay(), distortion.getDelayMix(), distortion.getRingModFreq1(), distortion.getRingModFreq2(), distortion.getRingModBalance(), distortion.getRingModMix(), distortion.getDecimation(), distortion.getRounding(), distortion.getDecimationMix(), distortion.getLinearTerm(), distortion.getSquaredTerm(), distortion.getCubicTerm(), distortion.getPolynomialMix(), distortion.getSoftClipGain(), distortion.getWetDryMix());
        } else if (what instanceof AudioFilter.DynamicsProcessor) {
            AudioFilter.DynamicsProcessor dynamicsProcessor = (AudioFilter.DynamicsProcessor) what;
            // Attack and release times are multiplied by 1000, e.g. 0.05 becomes 50; thresholds,
            // ratio, headroom and master gain are copied unchanged.
            return new DynamicsProcessorEffect(dynamicsProcessor.getType().name(), dynamicsProcessor.isEnabled(), dynamicsProcessor.getCompressionThreshold(), dynamicsProcessor.getHeadroom(), dynamicsProcessor.getExpansionRatio(), dynamicsProcessor.getExpansionThreshold(), dynamicsProcessor.getAttackTime() * 1000.0f, dynamicsProcessor.getReleaseTime() * 1000.0f, dynamicsProcessor.getMasterGain());
        } else if (what instanceof AudioFilter.HighPass) {
            AudioFilter.HighPass highPass = (AudioFilter.HighPass) what;
            return new HighPassEffect(highPass.getType().name(), highPass.isEnabled(), highPass.getCutoffFreq(), highPass.getResonance());
        } else if (what instanceof AudioFilter.HighShelf) {
            AudioFilter.HighShelf highShelf = (AudioFilter.HighShelf) what;
            return new HighShelf(highShelf.getType().name(), highShelf.isEnabled(), highShelf.getCutoffFreq(), highShelf.getGain());
        } else if (what instanceof AudioFilter.LowPass) {
            AudioFilter.LowPass lowPass = (AudioFilter.LowPass) what;
            return new LowPass(lowPass.getType().name(), lowPass.isEnabled(), lowPass.getCutoffFreq(), lowPass.getResonance());
        } else if (what instanceof AudioFilter.LowShelf) {
            AudioFilter.LowShelf lowShelf = (AudioFilter.LowShelf) what;
            return new LowShelf(lowShelf.getType().name(), lowShelf.isEnabled(), lowShelf.getCutoffFreq(), lowShelf.getGain());
        } else if (what instanceof AudioFilter.NBandEQ) {
            AudioFilter.NBandEQ nBandEQ = (AudioFilter.NBandEQ) what;
            // Only the global gain is converted through decibelsToGain; BandEQMapper copies each
            // band's gain unchanged.
            return new NBandEq(nBandEQ.getType().name(), nBandEQ.isEnabled(), decibelsToGain(nBandEQ.getGlobalGain()), com.bumptech.glide.d_2.W(this.bandMapper, nBandEQ.getBandEQList()));
        } else if (what instanceof AudioFilter.GraphicEQ) {
            AudioFilter.GraphicEQ graphicEQ = (AudioFilter.GraphicEQ) what;
            Iterable<GraphicBandEQ> graphicEQList = graphicEQ.getGraphicEQList();
            // This call only sets the list's initial capacity; the loop still adds one entry per
            // band, in input order.
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(graphicEQList, 10));
            for (GraphicBandEQ graphicBandEQ : graphicEQList) {
                float freq = graphicBandEQ.getFreq();
                float gain = graphicBandEQ.getGain();
                float bandWidth = graphicBandEQ.getBandWidth();
                GraphicBandEQType bandEQType = graphicBandEQ.getBandEQType();
                BandEQType2 bandType;
                // Only LOW_SHELF and HIGH_SHELF keep their own type; every other GraphicBandEQType
                // becomes Parametric. A null band type throws NullPointerException from the enum
                // switch.
                switch (bandEQType) {
                    case LOW_SHELF:
                        bandType = BandEQType2.LowShelf;
                        break;
                    case HIGH_SHELF:
                        bandType = BandEQType2.HighShelf;
                        break;
                    default:
                        bandType = BandEQType2.Parametric;
                        break;
                }
                arrayList.add(new PlayerGraphicBandEQ(freq, gain, bandWidth, bandType));
            }
            // Argument order differs among effects: here the band list precedes enabled, and Pan
            // above takes enabled before the type name, so check each constructor when editing.
            return new GraphicEQEffect(graphicEQ.getType().name(), arrayList, graphicEQ.isEnabled());
        } else if (what instanceof AudioFilter.Pitch) {
            AudioFilter.Pitch pitch = (AudioFilter.Pitch) what;
            return new Pitch(pitch.getType().name(), pitch.isEnabled(), pitch.getPitchScale(), pitch.getOverlap(), pitch.isPeakLocking());
        } else if (what instanceof AudioFilter.ParametricEQ) {
            AudioFilter.ParametricEQ parametricEQ = (AudioFilter.ParametricEQ) what;
            return new ParametricEq(parametricEQ.getType().name(), parametricEQ.isEnabled(), parametricEQ.getCenterFreq(), parametricEQ.getQ(), parametricEQ.getGain());
        } else if (what instanceof AudioFilter.Limiter) {
            AudioFilter.Limiter limiter = (AudioFilter.Limiter) what;
            // Times are scaled by 1000 as in the dynamics processor; pre-gain and limiting amount
            // are copied without decibel conversion.
            return new LimiterWithPreGain(limiter.getType().name(), limiter.isEnabled(), limiter.getAttackTime() * 1000.0f, limiter.getReleaseTime() * 1000.0f, limiter.getPreGain(), limiter.getLimitingAmount());
        } else if (what instanceof AudioFilter.UserFilter) {
            AudioFilter.UserFilter userFilter = (AudioFilter.UserFilter) what;
            Iterable<AudioFilter> audioFilterList = userFilter.getAudioFilterList();
            ArrayList arrayList2 = new ArrayList();
            // Entries that are themselves UserFilter are dropped, so the list handed on contains
            // no UserFilter; the remaining entries keep their order.
            for (AudioFilter audioFilter : audioFilterList) {
                if (!(audioFilter instanceof AudioFilter.UserFilter)) {
                    arrayList2.add(audioFilter);
                }
            }
            return new UserFilter(userFilter.getName(), com.bumptech.glide.d_2.W(this, arrayList2), userFilter.isEnabled());
        } else {
            // Reached by any AudioFilter subtype without a branch above, so a new subtype needs
            // its own branch; null never gets here because checkNotNullParameter rejects it first.
            throw new NoWhenBranchMatchedException();
        }
    }
}
