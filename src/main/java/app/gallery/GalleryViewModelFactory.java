/*
 * Dagger factory that builds a GalleryViewModel from 29 providers. The constructor stores 28
 * providers handed in and creates the 29th, mediaStorageHelperProvider, itself as a
 * ServiceFactory. Every get call asks each provider for one value, in field order, and casts it to
 * the type the code expects. It then constructs a new GalleryViewModel from six of them and passes
 * ten more, eight through setters and two through helper functions, before returning it.
 */
package app.gallery;

import android.content.ContentResolver;

import app.cleanup.CleanupManager;
import result.ResourceManager;
import app.media3.StorageDaos;
import app.media3.TemplateRepository;
import app.media3.TransitionInfoRepository;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import app.continuation.LibraryInteractor;
import app.continuation.MediaLibraryInteractor;
import app.continuation.MediaSourcesStateLoader;
import app.playback2.ProjectMaintenanceUseCase;
import app.sync.ModuleProvider;
import app.sync.ServiceFactory;
import javax.inject.Provider;
import app.proxy.ProxyVideoManager;
import app.media3.PurchaseStore;
import modules.DispatcherProvider;
import app.repository.FileSourceRepository;
import app.repository.ResourceRepository;
import app.repository.StorageRepository;
import app.repository.StoryblocksRepository;
import app.media3.StoryblocksViewModel;
import app.media.coroutine.ViewSortActions;
import app.mapping2.ExtractorTypeMapper;
import app.media.MediaSyncSource;
import app.title2.TitleAssetsManager;
import app.analytics.AnalyticsRepository;
import app.media3.ImportSourceRepository;
import app.repository.FileSystemRepository;
import app.mapping2.GalleryAssetFactory;
import app.projectinfo2.ProjectTransitionManager;

public final class GalleryViewModelFactory implements Factory {
    /**
     * Typed as InstanceFactory at the constructor, so every get returns the one instance it was
     * built with.
     */
    public final Provider contentResolverProvider;
    public final Provider libraryInteractorProvider;
    public final Provider mediaSourcesStateLoaderProvider;
    public final Provider viewSortActionsProvider;
    /**
     * This and importMediaLoaderProvider arrive typed as ModuleProvider but are stored and read as
     * plain Provider.
     */
    public final Provider mediaLibraryInteractorProvider;
    public final Provider projectMaintenanceUseCaseProvider;
    public final Provider projectTransitionManagerProvider;
    public final Provider proxyVideoManagerProvider;
    public final Provider resourceRepositoryProvider;
    public final Provider templateRepositoryProvider;
    public final Provider eventTrackerProvider;
    public final Provider mediaSyncSourceProvider;
    public final Provider transitionInfoRepositoryProvider;
    public final Provider storageRepositoryProvider;
    public final Provider storyblocksRepositoryProvider;
    public final Provider subscriptionRepositoryProvider;
    public final Provider storageDaosProvider;
    public final Provider titleAssetsManagerProvider;
    public final Provider fileSourceRepositoryProvider;
    public final Provider dispatcherProviderProvider;
    public final Provider sessionTrackerProvider;
    public final Provider importMediaLoaderProvider;
    /**
     * This is not a constructor argument: the constructor fills it with its own new
     * ServiceFactory(6), and get casts its value to ExtractorTypeMapper.
     */
    public final Provider mediaStorageHelperProvider;
    public final Provider fileManagerProvider;
    public final Provider cleanupManagerProvider;
    public final Provider assetRepositoryProvider;
    public final Provider purchaseStoreProvider;
    public final Provider otherEventTrackerProvider;
    public final Provider resourceManagerProvider;

    /**
     * Arguments are matched by position only. Swapping two Provider parameters still compiles but
     * feeds the wrong dependency, which surfaces as a ClassCastException in get.
     */
    public GalleryViewModelFactory(InstanceFactory contentResolverProvider, Provider libraryInteractorProvider,
            Provider mediaSourcesStateLoaderProvider, Provider viewSortActionsProvider,
            ModuleProvider mediaLibraryInteractorProvider, Provider projectMaintenanceUseCaseProvider,
            Provider projectTransitionManagerProvider,
            Provider proxyVideoManagerProvider, Provider resourceRepositoryProvider,
            Provider templateRepositoryProvider, Provider eventTrackerProvider, Provider mediaSyncSourceProvider,
            Provider transitionInfoRepositoryProvider, Provider storageRepositoryProvider,
            Provider storyblocksRepositoryProvider, Provider subscriptionRepositoryProvider,
            Provider storageDaosProvider, Provider titleAssetsManagerProvider, Provider fileSourceRepositoryProvider,
            Provider dispatcherProviderProvider, Provider sessionTrackerProvider,
            ModuleProvider importMediaLoaderProvider, Provider fileManagerProvider, Provider cleanupManagerProvider,
            Provider assetRepositoryProvider, Provider purchaseStoreProvider, Provider otherEventTrackerProvider,
            Provider resourceManagerProvider) {
        ServiceFactory storageHelperProvider = new ServiceFactory(6);
        // To add a dependency, add a field, a parameter, an assignment here and a read in get. A
        // field left unassigned stays null, and get throws NullPointerException on it.
        this.contentResolverProvider = contentResolverProvider;
        this.libraryInteractorProvider = libraryInteractorProvider;
        this.mediaSourcesStateLoaderProvider = mediaSourcesStateLoaderProvider;
        this.viewSortActionsProvider = viewSortActionsProvider;
        this.mediaLibraryInteractorProvider = mediaLibraryInteractorProvider;
        this.projectMaintenanceUseCaseProvider = projectMaintenanceUseCaseProvider;
        this.projectTransitionManagerProvider = projectTransitionManagerProvider;
        this.proxyVideoManagerProvider = proxyVideoManagerProvider;
        this.resourceRepositoryProvider = resourceRepositoryProvider;
        this.templateRepositoryProvider = templateRepositoryProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.mediaSyncSourceProvider = mediaSyncSourceProvider;
        this.transitionInfoRepositoryProvider = transitionInfoRepositoryProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.storyblocksRepositoryProvider = storyblocksRepositoryProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.storageDaosProvider = storageDaosProvider;
        this.titleAssetsManagerProvider = titleAssetsManagerProvider;
        this.fileSourceRepositoryProvider = fileSourceRepositoryProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
        this.sessionTrackerProvider = sessionTrackerProvider;
        this.importMediaLoaderProvider = importMediaLoaderProvider;
        this.mediaStorageHelperProvider = storageHelperProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.cleanupManagerProvider = cleanupManagerProvider;
        this.assetRepositoryProvider = assetRepositoryProvider;
        this.purchaseStoreProvider = purchaseStoreProvider;
        this.otherEventTrackerProvider = otherEventTrackerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public final Object get() {
        // Each cast is checked only at run time. A provider yielding another type throws
        // ClassCastException here, before any view model exists.
        ContentResolver contentResolver = (ContentResolver) contentResolverProvider.get();
        LibraryInteractor libraryInteractor = (LibraryInteractor) libraryInteractorProvider.get();
        MediaSourcesStateLoader mediaSourcesStateLoader = (MediaSourcesStateLoader) mediaSourcesStateLoaderProvider.get();
        ViewSortActions viewSortActions = (ViewSortActions) viewSortActionsProvider.get();
        MediaLibraryInteractor mediaLibraryInteractor = (MediaLibraryInteractor) mediaLibraryInteractorProvider.get();
        ProjectMaintenanceUseCase projectMaintenanceUseCase =
                (ProjectMaintenanceUseCase) projectMaintenanceUseCaseProvider.get();
        ProjectTransitionManager projectTransitionManager =
                (ProjectTransitionManager) projectTransitionManagerProvider.get();
        ProxyVideoManager proxyVideoManager = (ProxyVideoManager) proxyVideoManagerProvider.get();
        ResourceRepository resourceRepository = (ResourceRepository) resourceRepositoryProvider.get();
        TemplateRepository templateRepository = (TemplateRepository) templateRepositoryProvider.get();
        // Three providers are cast to AnalyticsRepository, so only the provider, not the type,
        // tells these values apart.
        AnalyticsRepository eventTracker = (AnalyticsRepository) eventTrackerProvider.get();
        MediaSyncSource mediaSyncSource = (MediaSyncSource) mediaSyncSourceProvider.get();
        TransitionInfoRepository transitionInfoRepository =
                (TransitionInfoRepository) transitionInfoRepositoryProvider.get();
        StorageRepository storageRepository = (StorageRepository) storageRepositoryProvider.get();
        StoryblocksRepository storyblocksRepository = (StoryblocksRepository) storyblocksRepositoryProvider.get();
        // subscriptionRepositoryProvider must yield a StoryblocksViewModel,
        // importMediaLoaderProvider an ImportSourceRepository, and mediaStorageHelperProvider an
        // ExtractorTypeMapper, whatever the field names suggest.
        StoryblocksViewModel subscriptionRepository = (StoryblocksViewModel) subscriptionRepositoryProvider.get();
        StorageDaos storageDaos = (StorageDaos) storageDaosProvider.get();
        TitleAssetsManager titleAssetsManager = (TitleAssetsManager) titleAssetsManagerProvider.get();
        FileSourceRepository fileSourceRepository = (FileSourceRepository) fileSourceRepositoryProvider.get();
        DispatcherProvider dispatcherProvider = (DispatcherProvider) dispatcherProviderProvider.get();
        AnalyticsRepository sessionTracker = (AnalyticsRepository) sessionTrackerProvider.get();
        ImportSourceRepository importMediaLoader = (ImportSourceRepository) importMediaLoaderProvider.get();
        ExtractorTypeMapper mediaStorageHelper = (ExtractorTypeMapper) mediaStorageHelperProvider.get();
        FileSystemRepository fileManager = (FileSystemRepository) fileManagerProvider.get();
        CleanupManager cleanupManager = (CleanupManager) cleanupManagerProvider.get();
        GalleryAssetFactory assetRepository = (GalleryAssetFactory) assetRepositoryProvider.get();
        PurchaseStore purchaseStore = (PurchaseStore) purchaseStoreProvider.get();
        AnalyticsRepository otherEventTracker = (AnalyticsRepository) otherEventTrackerProvider.get();
        // If any provider above throws, no view model is constructed.
        ResourceManager resourceManager = (ResourceManager) resourceManagerProvider.get();
        // The build's GalleryViewModel takes six of these in its constructor; the others it holds are set beside it.
        GalleryViewModel viewModel = new GalleryViewModel(contentResolver, storageRepository, storageDaos, titleAssetsManager,
                purchaseStore, resourceManager);
        // These values are passed only after construction, so nothing the constructor does can
        // rely on them.
        viewModel.setViewSortActions(viewSortActions);
        viewModel.setFileSourceRepository(fileSourceRepository);
        viewModel.setMediaLibraryInteractor(mediaLibraryInteractor);
        viewModel.setStoryblocksRepository(storyblocksRepository);
        // projectTransitionManager and mediaSourcesStateLoader go through top-level functions in
        // GalleryEditStepsKt and GalleryStepCallsKt rather than setters on the view model.
        GalleryEditStepsKt.setProjectTransitionManager(viewModel, projectTransitionManager);
        viewModel.setLibraryInteractor(libraryInteractor);
        viewModel.setProxyVideoManager(proxyVideoManager);
        GalleryStepCallsKt.wireMediaSourcesStateLoader(viewModel, mediaSourcesStateLoader);
        viewModel.setMediaSyncSource(mediaSyncSource);
        viewModel.setCleanupRepository(cleanupManager);
        // A new instance is made on each call, and this factory keeps no reference to it.
        return viewModel;
    }
}
