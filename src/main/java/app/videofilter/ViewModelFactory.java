/*
 * A Dagger Factory that builds one of three view models, chosen by the caseIndex fixed at
 * construction. The same eighteen Provider fields serve all three cases, but each case casts them
 * to different types. A field's name therefore says nothing of what it supplies in a given case;
 * only its position matters. Each get() call reads every provider once and returns a newly
 * constructed view model.
 */
package app.videofilter;

import android.content.Context;

import image.decode.BitmapResolver;

import com.pelnodor.luma.data.cache.disk.DiskBitmapCache;

import app.effects.state.EffectProcessor;

import app.settings.ChannelEmitter;
import app.settings.EventStateHolder;
import kotlinx.coroutines.flow.FlowCollector;

import dagger.internal.Factory;

import app.filter.convert.FilterMapper;

import app.veldadex.VeldaDexMapper;

import app.mapping.MarkerModelMapper;

import app.filter.label.ThumbModelBuilder;
import app.filter.label.VideoFilterLabels;

import app.playback2.ProjectMaintenanceUseCase;

import app.mapping2.ExtractorTypeMapper;
import app.mapping2.MarkerConverter;

import app.media2.MediaInfoStore;

import app.continuation.MediaLibraryInteractor;

import app.editor2.BaseContextView;
import app.editor2.PlayerViewModel;

import preset.usecase.AddVideoFilterUseCase;
import preset.usecase.DeletePresetUseCase;
import preset.usecase.LoadPresetCategoriesUseCase;
import preset.usecase.PresetInvokeThirdUseCase;

import app.playback.ProjectInteractor;

import app.project.ProjectViewModel;

import javax.inject.Provider;

import app.analytics.AnalyticsRepository;
import app.repository.CleanupRepositoryContract;
import app.repository.CustomPresetsRepository;
import repository.PresetsRepository;
import app.repository.StorageRepository;

import app.audio.resource.ResourceManagerHolder;

import result.ResourceManager;

import app.shader.ShaderEntityConverter;

import app.shader2.ShaderCreator;

import app.media3.MediaAssetFinder;
import app.media3.StorageDaos;

import valsara.ValsaraPreviewState;

import app.player.handler.StoryboardController;

import app.sync.ThumbnailStore;

import app.preview2.TimelineMapper;

import app.timeline.effects.TimelineEffectMapper;

import app.projectinfo2.ProjectTransitionManager;

import app.waveform.WaveformLoader;

public final class ViewModelFactory implements Factory {
    /**
     * 0 builds VideoFiltersViewModel, 1 builds PlayerViewModel, and every other value builds
     * ProjectViewModel.
     */
    public final int caseIndex;
    /**
     * What each provider must yield depends on caseIndex. If a provider returns an object of a
     * different type, get() throws ClassCastException at that cast, not at construction.
     */
    public final Provider appContextProvider;
    public final Provider themeProvider;
    public final Provider filterRepositoryProvider;
    public final Provider videoFilterProvider;
    public final Provider lutProvider;
    public final Provider mediaProvider;
    public final Provider storageProvider;
    public final Provider networkProvider;
    public final Provider preferencesProvider;
    public final Provider analyticsProvider;
    public final Provider settingsProvider;
    public final Provider bitmapProvider;
    public final Provider threadProvider;
    public final Provider diskCacheProvider;
    public final Provider resourcesProvider;
    public final Provider editorProvider;
    public final Provider exportProvider;
    public final Provider dispatcherProvider;

    /**
     * caseIndex comes last. The providers are stored exactly in the order given, and get() relies
     * on that order, so wiring them in a different order breaks the casts.
     */
    public ViewModelFactory(Provider appContextProvider, Provider themeProvider,
                              Provider filterRepositoryProvider, Provider videoFilterProvider, Provider lutProvider,
                              Provider mediaProvider, Provider storageProvider, Provider networkProvider,
                              Provider preferencesProvider, Provider analyticsProvider, Provider settingsProvider,
                              Provider bitmapProvider, Provider threadProvider, Provider diskCacheProvider,
                              Provider resourcesProvider, Provider editorProvider, Provider exportProvider,
                              Provider dispatcherProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.appContextProvider = appContextProvider;
        this.themeProvider = themeProvider;
        this.filterRepositoryProvider = filterRepositoryProvider;
        this.videoFilterProvider = videoFilterProvider;
        this.lutProvider = lutProvider;
        this.mediaProvider = mediaProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.bitmapProvider = bitmapProvider;
        this.threadProvider = threadProvider;
        this.diskCacheProvider = diskCacheProvider;
        this.resourcesProvider = resourcesProvider;
        this.editorProvider = editorProvider;
        this.exportProvider = exportProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        // The index is read once per call, and the switch has no fall-through between cases.
        int caseIndex2 = this.caseIndex;
        switch (caseIndex2) {
            case 0:
                // Java evaluates constructor arguments left to right, so the providers are queried
                // in field order. In this case appContextProvider must yield a ResourceManager,
                // threadProvider a VideoFilterUtils, and both bitmapProvider and resourcesProvider
                // a FlowCollector.
                return new VideoFiltersViewModel((ResourceManager) this.appContextProvider.get(), (ProjectInteractor) this.themeProvider.get(), (LoadPresetCategoriesUseCase) this.filterRepositoryProvider.get(), (AddVideoFilterUseCase) this.videoFilterProvider.get(), (DeletePresetUseCase) this.lutProvider.get(), (PresetInvokeThirdUseCase) this.mediaProvider.get(), (FilterMapper) this.storageProvider.get(), (VideoFilterLabels) this.networkProvider.get(), (ThumbModelBuilder) this.preferencesProvider.get(), (VeldaDexMapper) this.analyticsProvider.get(), (TimelineEffectMapper) this.settingsProvider.get(), (FlowCollector) this.bitmapProvider.get(), (VideoFilterUtils) this.threadProvider.get(), (EventStateHolder) this.diskCacheProvider.get(), (FlowCollector) this.resourcesProvider.get(), (CustomPresetsRepository) this.editorProvider.get(), (PresetsRepository) this.exportProvider.get(), (ChannelEmitter) this.dispatcherProvider.get());
            case 1:
                // PlayerViewModel takes its ProjectInteractor from storageProvider and its
                // FlowCollector from dispatcherProvider. Unlike the other cases, it receives no
                // ResourceManager or ChannelEmitter.
                return new PlayerViewModel((ShaderCreator) this.appContextProvider.get(), (BaseContextView) this.themeProvider.get(), (TimelineMapper) this.filterRepositoryProvider.get(), (BitmapResolver) this.videoFilterProvider.get(), (StoryboardController) this.lutProvider.get(), (WaveformLoader) this.mediaProvider.get(), (ProjectInteractor) this.storageProvider.get(), (ValsaraPreviewState) this.networkProvider.get(), (CleanupRepositoryContract) this.preferencesProvider.get(), (MediaLibraryInteractor) this.analyticsProvider.get(), (MediaInfoStore) this.settingsProvider.get(), (StorageRepository) this.bitmapProvider.get(), (StorageDaos) this.threadProvider.get(), (MarkerModelMapper) this.diskCacheProvider.get(), (MarkerConverter) this.resourcesProvider.get(), (ExtractorTypeMapper) this.editorProvider.get(), (AnalyticsRepository) this.exportProvider.get(), (FlowCollector) this.dispatcherProvider.get());
            // Any index other than 0 or 1, negatives included, lands here, so an unexpected index
            // yields ProjectViewModel rather than an error.
            default:
                // This is the only case that reads an Android Context, taken from
                // appContextProvider. It also reads a ResourceManager from themeProvider and a
                // DiskBitmapCache from diskCacheProvider.
                return new ProjectViewModel((Context) this.appContextProvider.get(), (ResourceManager) this.themeProvider.get(), (ShaderCreator) this.filterRepositoryProvider.get(), (ShaderEntityConverter) this.videoFilterProvider.get(), (ProjectTransitionManager) this.lutProvider.get(), (ProjectMaintenanceUseCase) this.mediaProvider.get(), (ProjectInteractor) this.storageProvider.get(), (MediaAssetFinder) this.networkProvider.get(), (FlowCollector) this.preferencesProvider.get(), (ResourceManagerHolder) this.analyticsProvider.get(), (ExtractorTypeMapper) this.settingsProvider.get(), (EffectProcessor) this.bitmapProvider.get(), (ThumbnailStore) this.threadProvider.get(), (DiskBitmapCache) this.diskCacheProvider.get(), (MediaInfoStore) this.resourcesProvider.get(), (CleanupRepositoryContract) this.editorProvider.get(), (AnalyticsRepository) this.exportProvider.get(), (ChannelEmitter) this.dispatcherProvider.get());
        }
    }
}
