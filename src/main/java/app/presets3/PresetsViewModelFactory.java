/*
 * Dagger factory that builds a PresetsViewModel from 28 providers. The constructor takes 21 of
 * them as arguments and reads the other seven from static fields of other classes. get then asks
 * every provider for a value, casts it to the type the view model needs and passes all 28 in
 * constructor order. Nothing is cached, so each get call draws fresh values, and whether instances
 * are shared depends on how each provider is scoped.
 */
package app.presets3;

import app.audio.filters2.AudioFilterHelper;
import app.effects.state.EffectProcessor;
import app.filter.convert.FilterMapper;
import app.filter.label.VideoFilterLabels;
import app.frame.ThumbnailGrabber;
import app.obvidor.VeldaDexEffects;
import app.mapping2.ExtractorTypeMapper;
import app.media2.ListFactory;
import app.playback.ProjectInteractor;
import app.player.events2.ThumbnailLoader;
import app.player.mapping2.BlendModeMapper;
import kotlinx.coroutines.flow.FlowCollector;
import app.shader2.ShaderCreator;
import app.timeline.effects.TimelineEffectMapper;
import app.title2.TitleAssetsManager;
import app.videofilter.VideoFilterUtils;
import audio.thumb.AudioFilterThumbModelMapper;
import app.audio.keyframes.AudioFilterAssetBuilder;
import events.PlayerEvent;
import app.player.mapping.PlayerVeldaDexMapper;
import app.player.mapping.PlayerSizePositionTypeMapper;
import app.keyframes.VeldaDexKeyframesSchemeMapper;
import dagger.internal.Factory;
import math.MathUtils;
import preset.usecase.LoadFavoritePresetsUseCase;
import preset.usecase.LoadPresetCategoriesUseCase;
import preset.usecase.LoadPresetsUseCase;
import javax.inject.Provider;
import image.decode.BitmapResolver;
import result.ResourceManager;
import scope.AudioFormatter;
import ui.VeldaDexItemFactory;
import util.CoroutineUtils;

public final class PresetsViewModelFactory implements Factory {
    public final Provider resourceManagerProvider;

    public final Provider shaderCreatorProvider;

    public final Provider projectInteractorProvider;

    public final Provider titleAssetsManagerProvider;

    public final Provider loadPresetCategoriesUseCaseProvider;

    public final Provider loadFavoritePresetsUseCaseProvider;

    public final Provider loadPresetsUseCaseProvider;

    public final Provider extractorTypeMapperProvider;

    public final Provider bitmapResolverProvider;

    public final Provider effectProcessorProvider;

    public final Provider thumbnailLoaderProvider;

    /**
     * Filled from MathUtils.filterSourceProvider; its value is cast to
     * PlayerSizePositionTypeMapper in get.
     */
    public final Provider filterSourceProvider;

    /**
     * Injected; its value is cast to TimelineEffectMapper in get, the same type as the value from
     * timelineEffectMapperProvider.
     */
    public final Provider filterChainProvider;

    public final Provider filterMapperProvider;

    /**
     * Filled from AudioFormatter.filterOptionsProvider; its value is cast to PlayerVeldaDexMapper
     * in get.
     */
    public final Provider filterOptionsProvider;

    /**
     * Filled from PlayerEvent.blendModeMapperProvider.
     */
    public final Provider blendModeMapperProvider;

    public final Provider veldaDexItemFactoryProvider;

    public final Provider videoFilterLabelsProvider;

    public final Provider audioFilterThumbModelMapperProvider;

    /**
     * Static source, not injected; it yields a second TimelineEffectMapper alongside the one from
     * filterChainProvider.
     */
    public final Provider timelineEffectMapperProvider;

    /**
     * Filled from ListFactory.audioFilterAssetBuilderProvider.
     */
    public final Provider audioFilterAssetBuilderProvider;

    /**
     * Filled from CoroutineUtils.veldaDexAssetBuilderProvider; its value is cast to
     * VeldaDexKeyframesSchemeMapper in get.
     */
    public final Provider veldaDexAssetBuilderProvider;

    public final Provider thumbnailGrabberProvider;

    public final Provider videoFilterUtilsProvider;

    public final Provider veldaDexEffectsProvider;

    public final Provider audioFilterHelperProvider;

    public final Provider flowCollectorProvider;

    public final Provider secondFlowCollectorProvider;

    /**
     * Parameters leave out the seven statically sourced providers, so parameter order and field
     * order diverge; match callers to this parameter list, not to the fields.
     */
    public PresetsViewModelFactory(Provider resourceManagerProvider, Provider shaderCreatorProvider, Provider projectInteractorProvider, Provider titleAssetsManagerProvider, Provider loadPresetCategoriesUseCaseProvider, Provider loadFavoritePresetsUseCaseProvider, Provider loadPresetsUseCaseProvider, Provider bitmapResolverProvider, Provider effectProcessorProvider, Provider thumbnailLoaderProvider, Provider filterChainProvider, Provider filterMapperProvider, Provider veldaDexItemFactoryProvider, Provider videoFilterLabelsProvider, Provider audioFilterThumbModelMapperProvider, Provider thumbnailGrabberProvider, Provider videoFilterUtilsProvider, Provider veldaDexEffectsProvider, Provider audioFilterHelperProvider, Provider flowCollectorProvider, Provider secondFlowCollectorProvider) {
        // These seven providers are fixed here, so callers of this constructor cannot replace
        // them.
        Provider extractorTypeMapperSource = com.bumptech.glide.d_2.s;
        Provider filterSourceSource = MathUtils.filterSourceProvider;
        Provider filterOptionsSource = AudioFormatter.filterOptionsProvider;
        Provider blendModeMapperSource = PlayerEvent.blendModeMapperProvider;
        Provider timelineEffectMapperSource = com.bumptech.glide.c_2.c;
        Provider audioFilterAssetBuilderSource = ListFactory.audioFilterAssetBuilderProvider;
        Provider veldaDexAssetBuilderSource = CoroutineUtils.veldaDexAssetBuilderProvider;

        this.resourceManagerProvider = resourceManagerProvider;

        this.shaderCreatorProvider = shaderCreatorProvider;

        this.projectInteractorProvider = projectInteractorProvider;

        this.titleAssetsManagerProvider = titleAssetsManagerProvider;

        this.loadPresetCategoriesUseCaseProvider = loadPresetCategoriesUseCaseProvider;

        this.loadFavoritePresetsUseCaseProvider = loadFavoritePresetsUseCaseProvider;

        this.loadPresetsUseCaseProvider = loadPresetsUseCaseProvider;

        // Assigned from the static source above rather than a parameter, as are filterSource,
        // filterOptions, blendModeMapper, timelineEffectMapper, audioFilterAssetBuilder and
        // veldaDexAssetBuilder.
        this.extractorTypeMapperProvider = extractorTypeMapperSource;

        this.bitmapResolverProvider = bitmapResolverProvider;

        this.effectProcessorProvider = effectProcessorProvider;

        this.thumbnailLoaderProvider = thumbnailLoaderProvider;

        this.filterSourceProvider = filterSourceSource;

        this.filterChainProvider = filterChainProvider;

        this.filterMapperProvider = filterMapperProvider;

        this.filterOptionsProvider = filterOptionsSource;

        this.blendModeMapperProvider = blendModeMapperSource;

        this.veldaDexItemFactoryProvider = veldaDexItemFactoryProvider;

        this.videoFilterLabelsProvider = videoFilterLabelsProvider;

        this.audioFilterThumbModelMapperProvider = audioFilterThumbModelMapperProvider;

        this.timelineEffectMapperProvider = timelineEffectMapperSource;

        this.audioFilterAssetBuilderProvider = audioFilterAssetBuilderSource;

        this.veldaDexAssetBuilderProvider = veldaDexAssetBuilderSource;

        this.thumbnailGrabberProvider = thumbnailGrabberProvider;

        this.videoFilterUtilsProvider = videoFilterUtilsProvider;

        this.veldaDexEffectsProvider = veldaDexEffectsProvider;

        this.audioFilterHelperProvider = audioFilterHelperProvider;

        this.flowCollectorProvider = flowCollectorProvider;

        this.secondFlowCollectorProvider = secondFlowCollectorProvider;
    }

    @Override
    public final Object get() {
        ResourceManager resourceManager = (ResourceManager) resourceManagerProvider.get();
        ShaderCreator shaderCreator = (ShaderCreator) shaderCreatorProvider.get();
        ProjectInteractor projectInteractor = (ProjectInteractor) projectInteractorProvider.get();
        TitleAssetsManager titleAssetsManager = (TitleAssetsManager) titleAssetsManagerProvider.get();
        LoadPresetCategoriesUseCase loadPresetCategoriesUseCase = (LoadPresetCategoriesUseCase) loadPresetCategoriesUseCaseProvider.get();
        LoadFavoritePresetsUseCase loadFavoritePresetsUseCase = (LoadFavoritePresetsUseCase) loadFavoritePresetsUseCaseProvider.get();
        LoadPresetsUseCase loadPresetsUseCase = (LoadPresetsUseCase) loadPresetsUseCaseProvider.get();
        // Comes from the static source set in the constructor.
        ExtractorTypeMapper extractorTypeMapper = (ExtractorTypeMapper) extractorTypeMapperProvider.get();
        BitmapResolver bitmapResolver = (BitmapResolver) bitmapResolverProvider.get();
        EffectProcessor effectProcessor = (EffectProcessor) effectProcessorProvider.get();
        ThumbnailLoader thumbnailLoader = (ThumbnailLoader) thumbnailLoaderProvider.get();
        // The cast type, not the field name, is what the view model receives in this position.
        PlayerSizePositionTypeMapper filterSource = (PlayerSizePositionTypeMapper) filterSourceProvider.get();
        // filterChain and timelineEffectMapper below are both TimelineEffectMapper values from
        // different providers; keep each in its own argument position.
        TimelineEffectMapper filterChain = (TimelineEffectMapper) filterChainProvider.get();
        FilterMapper filterMapper = (FilterMapper) filterMapperProvider.get();
        // Cast to PlayerVeldaDexMapper and passed in the filterOptions position.
        PlayerVeldaDexMapper filterOptions = (PlayerVeldaDexMapper) filterOptionsProvider.get();
        BlendModeMapper blendModeMapper = (BlendModeMapper) blendModeMapperProvider.get();
        VeldaDexItemFactory veldaDexItemFactory = (VeldaDexItemFactory) veldaDexItemFactoryProvider.get();
        VideoFilterLabels videoFilterLabels = (VideoFilterLabels) videoFilterLabelsProvider.get();
        AudioFilterThumbModelMapper audioFilterThumbModelMapper = (AudioFilterThumbModelMapper) audioFilterThumbModelMapperProvider.get();
        TimelineEffectMapper timelineEffectMapper = (TimelineEffectMapper) timelineEffectMapperProvider.get();
        AudioFilterAssetBuilder audioFilterAssetBuilder = (AudioFilterAssetBuilder) audioFilterAssetBuilderProvider.get();
        // Cast to VeldaDexKeyframesSchemeMapper and passed in the veldaDexAssetBuilder position.
        VeldaDexKeyframesSchemeMapper veldaDexAssetBuilder = (VeldaDexKeyframesSchemeMapper) veldaDexAssetBuilderProvider.get();
        ThumbnailGrabber thumbnailGrabber = (ThumbnailGrabber) thumbnailGrabberProvider.get();
        VideoFilterUtils videoFilterUtils = (VideoFilterUtils) videoFilterUtilsProvider.get();
        VeldaDexEffects veldaDexEffects = (VeldaDexEffects) veldaDexEffectsProvider.get();
        AudioFilterHelper audioFilterHelper = (AudioFilterHelper) audioFilterHelperProvider.get();
        // Both collectors have the same type, so swapping the two providers would still compile;
        // only their order in the call tells them apart.
        FlowCollector flowCollector = (FlowCollector) flowCollectorProvider.get();
        FlowCollector secondFlowCollector = (FlowCollector) secondFlowCollectorProvider.get();
        // Argument order must match the PresetsViewModel constructor exactly; a provider that
        // yields the wrong type fails at the casts above with ClassCastException, before
        // construction.
        return new PresetsViewModel(resourceManager, shaderCreator, projectInteractor, titleAssetsManager, loadPresetCategoriesUseCase, loadFavoritePresetsUseCase, loadPresetsUseCase, extractorTypeMapper, bitmapResolver, effectProcessor, thumbnailLoader, filterSource, filterChain, filterMapper, filterOptions, blendModeMapper, veldaDexItemFactory, videoFilterLabels, audioFilterThumbModelMapper, timelineEffectMapper, audioFilterAssetBuilder, veldaDexAssetBuilder, thumbnailGrabber, videoFilterUtils, veldaDexEffects, audioFilterHelper, flowCollector, secondFlowCollector);
    }
}
