/*
 * Serves as one Provider class for thirty object types, picking the type by the integer id fixed
 * at construction. Every get call builds a fresh instance, so nothing is cached or shared between
 * calls or between factories with the same id. Ids 0 to 10 give assorted mappers, a router and a
 * view model, 11 to 16 blur and sharpen filter mappers, 17 to 28 distortion filter mappers, and
 * every other id a twirl filter mapper.
 */
package app.cache;

import app.clip.ClipMapper;

import app.effects.blur.BoxBlurFilterMapper;
import app.effects.blur.GaussianBlurFilterMapper;
import app.effects.blur.MotionBlurFilterMapper;
import app.effects.blur.SharpenFilterMapper;
import app.effects.blur.UnsharpMaskFilterMapper;
import app.effects.blur.ZoomBlurFilterMapper;

import distortion2.BulgeFilterMapper;
import distortion2.BumpFilterMapper;
import distortion2.CrystallizeFilterMapper;
import distortion2.HexPixellateFilterMapper;
import distortion2.HoleFilterMapper;
import distortion2.KaleidoscopeFilterMapper;
import distortion2.LensFilterMapper;
import distortion2.LightTunnelFilterMapper;
import distortion2.OpArtTilesFilterMapper;
import distortion2.PinchFilterMapper;
import distortion2.PixellateFilterMapper;
import distortion2.PointillizeFilterMapper;
import distortion2.TwirlFilterMapper;

import app.veldadex.VeldaDexMapper;
import app.player.mapping.AudioTrackMapper;
import app.player.mapping.BandEQTypeMapper;
import app.player.mapping.ChannelsTypeMapper;
import app.player.mapping.DuckingSettingsMapper;
import app.preview2.TransitionEffects;
import app.preview2.WeightTypeMapper;
import app.common.ShortcutViewModel;
import javax.inject.Provider;
import navigation.AppFragmentRouter;

public final class ProviderFactory implements Provider {
    /**
     * Never validated: any id outside 0 to 28 yields a TwirlFilterMapper instead of an error.
     */
    public final int id;

    public ProviderFactory(int i10) {
        this.id = i10;
    }

    @Override
    public final Object get() {
        // The numbering is the contract with whoever constructs these factories, so reordering or
        // inserting cases changes what existing ids return. For example, new
        // ProviderFactory(12).get() returns a new GaussianBlurFilterMapper, and a second call
        // returns another, distinct one.
        switch (this.id) {
            case 0:
                return new MarkerMapper();
            case 1:
                return new AppFragmentRouter();
            case 2:
                return new ShortcutViewModel();

            case 3:
                return new VeldaDexMapper();
            case 4:
                return new ClipMapper();
            case 5:
                return new TransitionEffects();
            case 6:
                return new WeightTypeMapper();
            case 7:
                return new BandEQTypeMapper();
            case 8:
                return new ChannelsTypeMapper();
            case 9:
                return new DuckingSettingsMapper();
            case 10:
                return new AudioTrackMapper();

            case 11:
                return new BoxBlurFilterMapper();
            case 12:
                return new GaussianBlurFilterMapper();
            case 13:
                return new MotionBlurFilterMapper();
            case 14:
                return new SharpenFilterMapper();
            case 15:
                return new UnsharpMaskFilterMapper();
            case 16:
                return new ZoomBlurFilterMapper();

            case 17:
                return new BulgeFilterMapper();
            case 18:
                return new BumpFilterMapper();
            case 19:
                return new CrystallizeFilterMapper();
            case 20:
                return new HexPixellateFilterMapper();
            case 21:
                return new HoleFilterMapper();
            case 22:
                return new KaleidoscopeFilterMapper();
            case 23:
                return new LensFilterMapper();
            case 24:
                return new LightTunnelFilterMapper();
            case 25:
                return new OpArtTilesFilterMapper();
            case 26:
                return new PinchFilterMapper();
            case 27:
                return new PixellateFilterMapper();
            case 28:
                return new PointillizeFilterMapper();
            // Reached by 29 and by every other unlisted id, negatives included.
            default:
                return new TwirlFilterMapper();
        }
    }
}
