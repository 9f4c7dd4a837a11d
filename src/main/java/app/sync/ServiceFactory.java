/*
 * Creates a service object chosen by index, using only no-argument constructors, so unlike
 * DependencyFactory it needs no other provider. Every get call returns a new instance. Index 28
 * and any index without its own case, negatives included, produce an AssetItemMapper.
 */
package app.sync;

import assets.AssetItemMapper;
import app.cache.AudioTrackItemMapper;
import javax.inject.Provider;
import mappers.AspectRatioMapper;
import app.audio.keyframes.AudioFilterAssetBuilder;
import mappers.CaptionMapper;
import app.clip.ClipMapper;
import mappers.ColorMapper;
import mappers.CompareTextMarkDown;
import mappers.EffectMapper;
import app.mapping2.ExportMapper;
import app.mapping2.ExtractorTypeMapper;
import mappers.FilterMapper;
import mappers.FontMapper;
import mappers.FrameFitAssetBuilder;
import mappers.FrameRateMapper;
import mappers.KeyframeMapper;
import app.cache.MarkerMapper;
import mappers.MediaTypeMapper;
import mappers.OrientationMapper;
import mappers.ResolutionMapper;
import mappers.SpeedMapper;
import mappers.TextStyleMapper;
import mappers.TrackTypeMapper;
import mappers.TransitionMapper;
import mappers.VolumeMapper;
import overlays.OverlayMapper;
import app.security.TokenEncryptor;
import app.timeline.effects.TimelineEffectMapper;

public final class ServiceFactory implements Provider {
    /**
     * Fixed per instance; it alone decides the type that get returns.
     */
    public final int index;

    public ServiceFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so two calls with index 2 give two distinct MediaTypeMapper objects.
        switch (index) {
            case 0:
                // This constructor needs the default FirebaseApp to be initialized, or get throws
                // here.
                return new RemoteConfigValueLoader();
            case 1:
                return new TokenEncryptor();
            case 2:
                return new MediaTypeMapper();
            case 3:
                return new ExportMapper();
            case 4:
                return new CompareTextMarkDown();
            case 5:
                return new ClipMapper();
            case 6:
                // The ExtractorTypeMapper made here is the type that DependencyFactory case 6
                // casts its dependency to.
                return new ExtractorTypeMapper();
            case 7:
                return new TrackTypeMapper();
            case 8:
                return new ResolutionMapper();
            case 9:
                return new FrameRateMapper();
            case 10:
                return new AspectRatioMapper();
            case 11:
                return new OrientationMapper();
            case 12:
                return new TransitionMapper();
            case 13:
                return new TextStyleMapper();
            case 14:
                return new FontMapper();
            case 15:
                return new ColorMapper();
            case 16:
                return new FilterMapper();
            case 17:
                return new EffectMapper();
            case 18:
                return new KeyframeMapper();
            case 19:
                return new MarkerMapper();
            case 20:
                return new CaptionMapper();
            case 21:
                return new SpeedMapper();
            case 22:
                return new VolumeMapper();
            case 23:
                return new AudioFilterAssetBuilder();
            case 24:
                return new FrameFitAssetBuilder();
            case 25:
                return new TimelineEffectMapper();
            case 26:
                return new AudioTrackItemMapper();
            case 27:
                return new OverlayMapper();
            default:
                // Reached for index 28 and every index without a case, such as -1 or 40.
                return new AssetItemMapper();
        }
    }


}
