/*
 * Builds a FilterMapper from 35 providers: weight types, LUT presets, twelve style effects, six
 * blur and sharpen effects, thirteen distortion effects and two key mappers. The constructor fills
 * every provider from a shared static field except the LUT preset resolver's, which is passed in.
 * Each get() then asks every provider for an instance and passes the results to FilterMapper's
 * constructor in a fixed order that must line up with that constructor's parameters.
 */
package app.filter.convert;

import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.l3;
import com.google.gson.internal.r_2;

import app.dynamite.EncoderEvent;
import app.effects.blur.BoxBlurFilterMapper;
import app.effects.blur.GaussianBlurFilterMapper;
import app.effects.blur.MotionBlurFilterMapper;
import app.effects.blur.SharpenFilterMapper;
import app.effects.blur.UnsharpMaskFilterMapper;
import app.effects.blur.ZoomBlurFilterMapper;
import app.filters.mapping.BloomStyleFilterMapper;
import app.filters.mapping.CircleScreenStyleFilterMapper;
import app.filters.mapping.ComicStyleFilterMapper;
import app.filters.mapping.DotScreenStyleFilterMapper;
import app.filters.mapping.EdgeWorkStyleFilterMapper;
import app.filters.mapping.FalseColorStyleFilterMapper;
import app.filters.mapping.GloomStyleFilterMapper;
import app.filters.mapping.HatchScreenStyleFilterMapper;
import app.filters.mapping.InvertStyleFilterMapper;
import app.filters.mapping.NewFor17StyleFilterMapper;
import app.filters.mapping.PosterizeStyleFilterMapper;
import app.filters.mapping.VingetteStyleConverter;
import app.lut.LutPresetResolver;
import app.media2.ListFactory;
import app.preview2.WeightTypeMapper;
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

import audio.AudioFormatter;
import common.CommonFactories;
import coroutine.CoroutineUtils;
import dagger.internal.Factory;
import events.PlayerEvent_Factory;
import graphics.DrawableUtils_Factory;
import inject.InstanceProvider;
import lazy.LazyProviders;
import filtermapping.ChromaKeyTypeMapper;
import filtermapping.LumaKeyTypeMapper;
import registry.MapperRegistry;
import support.SupportFactories;
import view.ViewFinder;

public final class ServiceProviderFactory implements Factory {

    /**
     * Supplies the WeightTypeMapper, the first argument in get().
     */
    public final InstanceProvider weightTypeMapperProvider;

    /**
     * The only provider taken from the constructor argument rather than a static field; it must
     * yield a LutPresetResolver.
     */
    public final InstanceProvider lutPresetResolverProvider;

    /**
     * This and the following providers up to vingetteStyleProvider yield the style effect mappers,
     * in the same order get() passes them.
     */
    public final InstanceProvider bloomStyleProvider;

    public final InstanceProvider circleScreenStyleProvider;

    public final InstanceProvider comicStyleProvider;

    public final InstanceProvider dotScreenStyleProvider;

    public final InstanceProvider edgeWorkStyleProvider;

    public final InstanceProvider falseColorStyleProvider;

    public final InstanceProvider gloomStyleProvider;

    public final InstanceProvider hatchScreenStyleProvider;

    public final InstanceProvider invertStyleProvider;

    public final InstanceProvider newFor17StyleProvider;

    public final InstanceProvider posterizeStyleProvider;

    public final InstanceProvider vingetteStyleProvider;

    /**
     * Blur and sharpen mappers follow, box blur through zoom blur, six in all.
     */
    public final InstanceProvider boxBlurProvider;

    public final InstanceProvider gaussianBlurProvider;

    public final InstanceProvider motionBlurProvider;

    public final InstanceProvider sharpenProvider;

    public final InstanceProvider unsharpMaskProvider;

    public final InstanceProvider zoomBlurProvider;

    /**
     * Distortion mappers follow, bulge through twirl, thirteen in all.
     */
    public final InstanceProvider bulgeProvider;

    public final InstanceProvider bumpProvider;

    public final InstanceProvider crystallizeProvider;

    public final InstanceProvider hexPixellateProvider;

    public final InstanceProvider holeProvider;

    public final InstanceProvider kaleidoscopeProvider;

    public final InstanceProvider lensProvider;

    public final InstanceProvider lightTunnelProvider;

    public final InstanceProvider opArtTilesProvider;

    public final InstanceProvider pinchProvider;

    public final InstanceProvider pixellateProvider;

    public final InstanceProvider pointillizeProvider;

    public final InstanceProvider twirlProvider;

    /**
     * Its result is cast to ChromaKeyTypeMapper in get().
     */
    public final InstanceProvider keyFilterProvider;

    /**
     * Its result is cast to LumaKeyTypeMapper in get().
     */
    public final InstanceProvider userFilterProvider;

    /**
     * Despite its name, the parameter feeds only lutPresetResolverProvider; if it yields anything
     * other than a LutPresetResolver, get() throws ClassCastException.
     */
    public ServiceProviderFactory(InstanceProvider accountStore) {
        // All providers except the one passed in are read from static fields, so every factory
        // built this way shares those providers for those slots.
        weightTypeMapperProvider = MapperRegistry.WEIGHT_TYPE_MAPPER_FACTORY;
        lutPresetResolverProvider = accountStore;
        bloomStyleProvider = PlayerEvent_Factory.BLOOM_STYLE_FACTORY;
        circleScreenStyleProvider = ViewFinder.CIRCLE_SCREEN_STYLE_FACTORY;
        comicStyleProvider = DrawableUtils_Factory.COMIC_STYLE_FACTORY;
        dotScreenStyleProvider = MapperRegistry.DOT_SCREEN_STYLE_FACTORY;
        edgeWorkStyleProvider = ListFactory.EDGE_WORK_STYLE_FACTORY;
        falseColorStyleProvider = LazyProviders.FALSE_COLOR_STYLE_FACTORY;
        gloomStyleProvider = SupportFactories.GLOOM_STYLE_FACTORY;
        // These sources are used as given; each must return the type its slot is cast to in get(),
        // such as HatchScreenStyleFilterMapper here.
        hatchScreenStyleProvider = com.bumptech.glide.c_2.k;
        invertStyleProvider = com.bumptech.glide.d_2.r;
        newFor17StyleProvider = g3_2.o;
        posterizeStyleProvider = l3.k;
        vingetteStyleProvider = r_2.i;
        boxBlurProvider = EncoderEvent.BOX_BLUR_FACTORY;
        gaussianBlurProvider = CoroutineUtils.GAUSSIAN_BLUR_FACTORY;
        motionBlurProvider = PlayerEvent_Factory.MOTION_BLUR_FACTORY;
        sharpenProvider = ViewFinder.SHARPEN_FACTORY;
        unsharpMaskProvider = DrawableUtils_Factory.UNSHARP_MASK_FACTORY;
        zoomBlurProvider = MapperRegistry.ZOOM_BLUR_FACTORY;
        bulgeProvider = AudioFormatter.BULGE_FACTORY;
        bumpProvider = CommonFactories.BUMP_FACTORY;
        crystallizeProvider = EncoderEvent.CRYSTALLIZE_FACTORY;
        hexPixellateProvider = CoroutineUtils.HEX_PIXELLATE_FACTORY;
        holeProvider = PlayerEvent_Factory.HOLE_FACTORY;
        kaleidoscopeProvider = ViewFinder.KALEIDOSCOPE_FACTORY;
        lensProvider = DrawableUtils_Factory.LENS_FACTORY;
        lightTunnelProvider = MapperRegistry.LIGHT_TUNNEL_FACTORY;
        opArtTilesProvider = ListFactory.OP_ART_TILES_FACTORY;
        pinchProvider = LazyProviders.PINCH_FACTORY;
        pixellateProvider = SupportFactories.PIXELLATE_FACTORY;
        pointillizeProvider = com.bumptech.glide.c_2.j;
        twirlProvider = com.bumptech.glide.d_2.m;
        keyFilterProvider = CoroutineUtils.KEY_FILTER_FACTORY;
        userFilterProvider = PlayerEvent_Factory.USER_FILTER_FACTORY;
    }

    @Override
    public final Object get() {
        // Each cast is checked at run time, so a provider yielding another type makes this call
        // throw ClassCastException before any FilterMapper exists.
        return new FilterMapper((WeightTypeMapper) weightTypeMapperProvider.get(),
                (LutPresetResolver) lutPresetResolverProvider.get(),
                (BloomStyleFilterMapper) bloomStyleProvider.get(),
                (CircleScreenStyleFilterMapper) circleScreenStyleProvider.get(),
                (ComicStyleFilterMapper) comicStyleProvider.get(),
                (DotScreenStyleFilterMapper) dotScreenStyleProvider.get(),
                (EdgeWorkStyleFilterMapper) edgeWorkStyleProvider.get(),
                (FalseColorStyleFilterMapper) falseColorStyleProvider.get(),
                (GloomStyleFilterMapper) gloomStyleProvider.get(),
                (HatchScreenStyleFilterMapper) hatchScreenStyleProvider.get(),
                (InvertStyleFilterMapper) invertStyleProvider.get(),
                (NewFor17StyleFilterMapper) newFor17StyleProvider.get(),
                (PosterizeStyleFilterMapper) posterizeStyleProvider.get(),
                (VingetteStyleConverter) vingetteStyleProvider.get(),
                (BoxBlurFilterMapper) boxBlurProvider.get(),
                (GaussianBlurFilterMapper) gaussianBlurProvider.get(),
                (MotionBlurFilterMapper) motionBlurProvider.get(),
                (SharpenFilterMapper) sharpenProvider.get(),
                (UnsharpMaskFilterMapper) unsharpMaskProvider.get(),
                (ZoomBlurFilterMapper) zoomBlurProvider.get(),
                (BulgeFilterMapper) bulgeProvider.get(),
                (BumpFilterMapper) bumpProvider.get(),
                (CrystallizeFilterMapper) crystallizeProvider.get(),
                (HexPixellateFilterMapper) hexPixellateProvider.get(),
                (HoleFilterMapper) holeProvider.get(),
                (KaleidoscopeFilterMapper) kaleidoscopeProvider.get(),
                (LensFilterMapper) lensProvider.get(),
                (LightTunnelFilterMapper) lightTunnelProvider.get(),
                (OpArtTilesFilterMapper) opArtTilesProvider.get(),
                (PinchFilterMapper) pinchProvider.get(),
                (PixellateFilterMapper) pixellateProvider.get(),
                (PointillizeFilterMapper) pointillizeProvider.get(),
                (TwirlFilterMapper) twirlProvider.get(),
                (ChromaKeyTypeMapper) keyFilterProvider.get(),
                (LumaKeyTypeMapper) userFilterProvider.get());
    }
}
