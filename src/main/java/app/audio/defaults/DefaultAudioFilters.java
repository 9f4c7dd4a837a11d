/*
 * Builds the default audio filter chain for a media asset and holds the eleven-band equalizer
 * layout that chain uses. createDefaultFilters wraps four filters in turn (channel configuration,
 * pan, volume, graphic EQ) in an AudioFilterAsset. Each asset spans zero to the asset's original
 * duration and has the same filter object in both filter slots. Each raw asset is then
 * recalculated against the asset's harmonize frame rate and speed factor, and only that
 * recalculated asset is added, so the returned list keeps this fixed order of four entries.
 */
package app.audio.defaults;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset;
import com.pelnodor.luma.domain.entity.filters.audio.model.DuckingType;
import com.pelnodor.luma.domain.entity.filters.audio.model.GraphicBandEQ;
import com.pelnodor.luma.domain.entity.filters.audio.model.GraphicBandEQType;
import com.pelnodor.luma.domain.entity.filters.audio.types.ChannelsType;
import com.pelnodor.luma.domain.entity.filters.audio.types.GraphicEQAudioType;
import com.pelnodor.luma.domain.entity.filters.audio.types.PanAudioType;
import com.pelnodor.luma.domain.entity.filters.audio.types.VolumeAudioType;

import app.media2.ListFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class DefaultAudioFilters {
    /**
     * The second argument doubles exactly from 20 to 20480, while the third equals it up to band 6
     * and is rounded from band 7 on (1280 against 1250). The fourth argument is 0.0 in every band.
     * The fifth is 0.5 for the low and high shelves and 1.0 for the nine parametric bands. The
     * list is passed as is to each GraphicEQ built below.
     */
    public static final List defaultEqBands = ListFactory.toList(new GraphicBandEQ[]{
            new GraphicBandEQ(1, 20.0f, 20.0f, 0.0f, 0.5f, GraphicBandEQType.LOW_SHELF),
            new GraphicBandEQ(2, 40.0f, 40.0f, 0.0f, 1.0f, GraphicBandEQType.PARAMETRIC),
            new GraphicBandEQ(3, 80.0f, 80.0f, 0.0f, 1.0f, GraphicBandEQType.PARAMETRIC),
            new GraphicBandEQ(4, 160.0f, 160.0f, 0.0f, 1.0f, GraphicBandEQType.PARAMETRIC),
            new GraphicBandEQ(5, 320.0f, 320.0f, 0.0f, 1.0f, GraphicBandEQType.PARAMETRIC),
            new GraphicBandEQ(6, 640.0f, 640.0f, 0.0f, 1.0f, GraphicBandEQType.PARAMETRIC),
            new GraphicBandEQ(7, 1280.0f, 1250.0f, 0.0f, 1.0f, GraphicBandEQType.PARAMETRIC),
            new GraphicBandEQ(8, 2560.0f, 2500.0f, 0.0f, 1.0f, GraphicBandEQType.PARAMETRIC),
            new GraphicBandEQ(9, 5120.0f, 5000.0f, 0.0f, 1.0f, GraphicBandEQType.PARAMETRIC),
            new GraphicBandEQ(10, 10240.0f, 10000.0f, 0.0f, 1.0f, GraphicBandEQType.PARAMETRIC),
            new GraphicBandEQ(11, 20480.0f, 20000.0f, 0.0f, 0.5f, GraphicBandEQType.HIGH_SHELF)
    });

    /** [defaultEqBands] under the name the recorded-audio import reads. */
    @SuppressWarnings("unchecked")
    public static final List<GraphicBandEQ> graphicEqBands = defaultEqBands;

    /**
     * Throws through the Kotlin null check when mediaAsset is null, and builds a new list on each
     * call, so callers may change the result without affecting later calls.
     */
    public static ArrayList createDefaultFilters(MediaAsset mediaAsset) {
        Intrinsics.checkNotNullParameter(mediaAsset, "mediaAsset");
        ArrayList filters = new ArrayList();

        // Channel configuration (stereo, auto ducking)
        AudioFilter.Configuration configuration = new AudioFilter.Configuration(
                0, true, false, false, 1, ChannelsType.Stereo, DuckingType.Auto);
        // Every AudioFilterAsset here is built with the same flags and zero values; only the
        // filter differs, and the end value is the unscaled original duration.
        AudioFilterAsset configurationAssetRaw = new AudioFilterAsset(false, false, 0L, 0L, 0L, mediaAsset.getOrigDuration(), configuration, configuration, 2, null);
        // Timing is fitted to the asset's frame rate and speed only through this call; the raw
        // asset is not kept.
        AudioFilterAsset configurationAsset = configurationAssetRaw.getRecalculatedEffectAsset(mediaAsset.getHarmonizeFrameRate(), mediaAsset.getSpeedFactor());
        filters.add(configurationAsset);

        // Pan
        AudioFilter.Pan pan = new AudioFilter.Pan(2, true, false, false, PanAudioType.Pan, 50, 50);
        // The pan filter's leading number is 2 while volume's is 1, so these numbers do not follow
        // the order the filters are added in.
        AudioFilterAsset panAssetRaw = new AudioFilterAsset(false, false, 0L, 0L, 0L, mediaAsset.getOrigDuration(), pan, pan, 2, null);
        AudioFilterAsset panAsset = panAssetRaw.getRecalculatedEffectAsset(mediaAsset.getHarmonizeFrameRate(), mediaAsset.getSpeedFactor());
        filters.add(panAsset);

        // Volume
        AudioFilter.Volume volume = new AudioFilter.Volume(1, true, true, false, VolumeAudioType.Volume, 0.0f);
        // Volume is the only filter built with its third flag set, and it starts at a value of
        // 0.0f.
        AudioFilterAsset volumeAssetRaw = new AudioFilterAsset(false, false, 0L, 0L, 0L, mediaAsset.getOrigDuration(), volume, volume, 2, null);
        AudioFilterAsset volumeAsset = volumeAssetRaw.getRecalculatedEffectAsset(mediaAsset.getHarmonizeFrameRate(), mediaAsset.getSpeedFactor());
        filters.add(volumeAsset);

        // Graphic EQ
        AudioFilter.GraphicEQ graphicEQ = new AudioFilter.GraphicEQ(3, true, false, false, GraphicEQAudioType.GraphicEQ, defaultEqBands);
        AudioFilterAsset graphicAssetRaw = new AudioFilterAsset(false, false, 0L, 0L, 0L, mediaAsset.getOrigDuration(), graphicEQ, graphicEQ, 2, null);
        AudioFilterAsset graphicAsset = graphicAssetRaw.getRecalculatedEffectAsset(mediaAsset.getHarmonizeFrameRate(), mediaAsset.getSpeedFactor());
        filters.add(graphicAsset);

        return filters;
    }
}
