/*
 * Dagger factory that builds an EditorViewModel. It keeps one provider per dependency, 17 in all:
 * 16 come in through the constructor, and the one for the extractor type mapper is a
 * ServiceFactory built here. Each get call pulls a value from every provider, casts it to the type
 * the view model expects and passes all of them in constructor order.
 */
package app.editor3;

import app.continuation.MediaLibraryInteractor;
import app.flow.PlaybackPositionTracker;
import app.mapping2.ExtractorTypeMapper;
import app.mapping2.GalleryAssetFactory;
import app.media2.MediaInfoStore;
import app.media3.LayoutSchemeSizeLoader;
import app.media3.StoryblocksViewModel;
import app.playback.ProjectInteractor;
import kotlinx.coroutines.flow.FlowCollector;
import app.timeline2.TrackEditor;
import app.timeline2.TrackOperationManager;
import billing.BillingViewModel;
import app.sync.ServiceFactory;
import com.pelnodor.luma.domain.entity.AppVersion;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import app.media3.CleanupRepository;
import app.repository.TitlesRepository;
import result.ResourceManager;

public final class ProjectViewModelFactory implements Factory {
    public final Provider resourceManagerProvider;

    public final Provider cleanupRepositoryContractProvider;

    public final Provider projectInteractorProvider;

    public final Provider mediaInfoStoreProvider;

    public final Provider mediaLibraryInteractorProvider;

    public final Provider galleryAssetFactoryProvider;

    public final Provider extractorTypeMapperProvider;

    public final Provider storyblocksViewModelProvider;

    public final Provider flowCollectorProvider;

    public final Provider secondFlowCollectorProvider;

    public final Provider titlesRepositoryProvider;

    /**
     * The value from this provider is cast to PlaybackPositionTracker in get.
     */
    public final Provider clipRepositoryProvider;

    public final Provider billingViewModelProvider;

    public final Provider layoutSchemeSizeLoaderProvider;

    public final Provider trackEditorProvider;

    public final Provider trackOperationManagerProvider;

    /**
     * Comes in as an InstanceFactory, which wraps one ready-made AppVersion value.
     */
    public final Provider appVersionProvider;

    /**
     * Parameter order differs from the EditorViewModel argument order: the extractor type mapper
     * has no parameter, so every parameter after galleryAssetFactoryProvider sits one place
     * earlier than its matching view model argument.
     */
    public ProjectViewModelFactory(Provider resourceManagerProvider, Provider cleanupRepositoryContractProvider, Provider projectInteractorProvider, Provider mediaInfoStoreProvider, Provider mediaLibraryInteractorProvider, Provider galleryAssetFactoryProvider, Provider storyblocksViewModelProvider, Provider flowCollectorProvider, Provider secondFlowCollectorProvider, Provider titlesRepositoryProvider, Provider clipRepositoryProvider, Provider billingViewModelProvider, Provider layoutSchemeSizeLoaderProvider, Provider trackEditorProvider, Provider trackOperationManagerProvider, InstanceFactory appVersionProvider) {
        // The extractor type mapper provider is created in place, so callers cannot swap it
        // through this constructor; the argument 6 is passed to ServiceFactory as given.
        ServiceFactory extractorTypeMapperSource = new ServiceFactory(6);

        this.resourceManagerProvider = resourceManagerProvider;

        this.cleanupRepositoryContractProvider = cleanupRepositoryContractProvider;

        this.projectInteractorProvider = projectInteractorProvider;

        this.mediaInfoStoreProvider = mediaInfoStoreProvider;

        this.mediaLibraryInteractorProvider = mediaLibraryInteractorProvider;

        this.galleryAssetFactoryProvider = galleryAssetFactoryProvider;

        this.extractorTypeMapperProvider = extractorTypeMapperSource;

        this.storyblocksViewModelProvider = storyblocksViewModelProvider;

        this.flowCollectorProvider = flowCollectorProvider;

        this.secondFlowCollectorProvider = secondFlowCollectorProvider;

        this.titlesRepositoryProvider = titlesRepositoryProvider;

        this.clipRepositoryProvider = clipRepositoryProvider;

        this.billingViewModelProvider = billingViewModelProvider;

        this.layoutSchemeSizeLoaderProvider = layoutSchemeSizeLoaderProvider;

        this.trackEditorProvider = trackEditorProvider;

        this.trackOperationManagerProvider = trackOperationManagerProvider;

        this.appVersionProvider = appVersionProvider;
    }

    @Override
    public final Object get() {
        // Providers are read in field order and none of their results is null-checked, so a
        // provider that returns null passes null into the view model.
        ResourceManager resourceManager = (ResourceManager) this.resourceManagerProvider.get();
        CleanupRepository cleanupRepositoryContract = (CleanupRepository) this.cleanupRepositoryContractProvider.get();
        ProjectInteractor projectInteractor = (ProjectInteractor) this.projectInteractorProvider.get();
        MediaInfoStore mediaInfoStore = (MediaInfoStore) this.mediaInfoStoreProvider.get();
        MediaLibraryInteractor mediaLibraryInteractor = (MediaLibraryInteractor) this.mediaLibraryInteractorProvider.get();
        GalleryAssetFactory galleryAssetFactory = (GalleryAssetFactory) this.galleryAssetFactoryProvider.get();
        // Comes from the ServiceFactory made in the constructor, not from an injected provider.
        ExtractorTypeMapper extractorTypeMapper = (ExtractorTypeMapper) this.extractorTypeMapperProvider.get();
        StoryblocksViewModel storyblocksViewModel = (StoryblocksViewModel) this.storyblocksViewModelProvider.get();
        // Both collectors have the same type, so swapping the two providers would still compile;
        // only their order in the call tells them apart.
        FlowCollector flowCollector = (FlowCollector) this.flowCollectorProvider.get();
        FlowCollector secondFlowCollector = (FlowCollector) this.secondFlowCollectorProvider.get();
        TitlesRepository titlesRepository = (TitlesRepository) this.titlesRepositoryProvider.get();
        PlaybackPositionTracker clipRepository = (PlaybackPositionTracker) this.clipRepositoryProvider.get();
        BillingViewModel billingViewModel = (BillingViewModel) this.billingViewModelProvider.get();
        LayoutSchemeSizeLoader layoutSchemeSizeLoader = (LayoutSchemeSizeLoader) this.layoutSchemeSizeLoaderProvider.get();
        TrackEditor trackEditor = (TrackEditor) this.trackEditorProvider.get();
        TrackOperationManager trackOperationManager = (TrackOperationManager) this.trackOperationManagerProvider.get();
        // The InstanceFactory gives back the AppVersion it was built with each time.
        AppVersion version = (AppVersion) this.appVersionProvider.get();
        // Arguments must match the EditorViewModel constructor in order, with the extractor type
        // mapper seventh, right after the gallery asset factory; a provider that yields the wrong
        // type fails at the casts above with ClassCastException, before construction.
        return new EditorViewModel(resourceManager, cleanupRepositoryContract, projectInteractor, mediaInfoStore, mediaLibraryInteractor, galleryAssetFactory, extractorTypeMapper, storyblocksViewModel, flowCollector, secondFlowCollector, titlesRepository, clipRepository, billingViewModel, layoutSchemeSizeLoader, trackEditor, trackOperationManager, version);
    }
}
