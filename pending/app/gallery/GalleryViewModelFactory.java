package app.gallery;

import android.content.ContentResolver;

import app.cleanup.CleanupManager;
import app.data.ProjectTransitionManagerProvider;
import app.data.ProxyVideoManagerProvider;
import result.ResourceManager;
import app.media3.StorageDaos;
import app.media3.TemplateRepository;
import app.media3.TransitionInfoRepository;
import app.files.FileManager;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import app.continuation.LibraryInteractor;
import app.continuation.MediaLibraryInteractor;
import app.continuation.MediaSourcesStateLoader;
import app.playback2.ProjectMaintenanceUseCase;
import app.sync.ModuleProvider;
import app.modules.StaticProvider;
import javax.inject.Provider;
import app.proxy.ProxyVideoManager;
import app.media3.PurchaseStore;
import app.repository.AssetRepository;
import app.repository.DispatcherProvider;
import app.repository.FileSourceRepository;
import app.repository.ResourceRepository;
import app.repository.StorageRepository;
import app.repository.StoryblocksRepository;
import app.repository.SubscriptionRepository;
import app.media.coroutine.ViewSortActions;
import app.storage.ImportMediaLoader;
import app.storage.MediaStorageHelper;
import app.media.MediaSyncSource;
import app.title2.TitleAssetsManager;
import app.tracking.EventTracker;
import app.tracking.SessionTracker;
import app.projectinfo2.ProjectTransitionManager;

/**
 * Builds a GalleryViewModel from injected providers. A fresh dependency set is resolved on every
 * get().
 */
public final class GalleryViewModelFactory implements Factory {
    public final Provider contentResolverProvider;
    public final Provider libraryInteractorProvider;
    public final Provider mediaSourcesStateLoaderProvider;
    public final Provider viewSortActionsProvider;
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
    public final Provider mediaStorageHelperProvider;
    public final Provider fileManagerProvider;
    public final Provider cleanupManagerProvider;
    public final Provider assetRepositoryProvider;
    public final Provider purchaseStoreProvider;
    public final Provider otherEventTrackerProvider;
    public final Provider resourceManagerProvider;

    /**
     * Parameter order must match the injection graph that calls this constructor. Swapping two
     * Provider parameters compiles but wires the wrong dependency.
     */
    public GalleryViewModelFactory(InstanceFactory contentResolverProvider, Provider libraryInteractorProvider,
            Provider mediaSourcesStateLoaderProvider, Provider viewSortActionsProvider,
            ModuleProvider mediaLibraryInteractorProvider, Provider projectMaintenanceUseCaseProvider,
            ProjectTransitionManagerProvider projectTransitionManagerProvider,
            ProxyVideoManagerProvider proxyVideoManagerProvider, Provider resourceRepositoryProvider,
            Provider templateRepositoryProvider, Provider eventTrackerProvider, Provider mediaSyncSourceProvider,
            Provider transitionInfoRepositoryProvider, Provider storageRepositoryProvider,
            Provider storyblocksRepositoryProvider, Provider subscriptionRepositoryProvider,
            Provider storageDaosProvider, Provider titleAssetsManagerProvider, Provider fileSourceRepositoryProvider,
            Provider dispatcherProviderProvider, Provider sessionTrackerProvider,
            ModuleProvider importMediaLoaderProvider, Provider fileManagerProvider, Provider cleanupManagerProvider,
            Provider assetRepositoryProvider, Provider purchaseStoreProvider, Provider otherEventTrackerProvider,
            Provider resourceManagerProvider) {
        // The media storage helper comes from a fixed static provider, not from a constructor
        // argument. No constructor parameter feeds that field.
        StaticProvider storageHelperProvider = com.bumptech.glide.d_2.s;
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
        // This is the only field not copied from an argument. It takes the static provider
        // resolved above.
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
        EventTracker eventTracker = (EventTracker) eventTrackerProvider.get();
        MediaSyncSource mediaSyncSource = (MediaSyncSource) mediaSyncSourceProvider.get();
        TransitionInfoRepository transitionInfoRepository =
                (TransitionInfoRepository) transitionInfoRepositoryProvider.get();
        StorageRepository storageRepository = (StorageRepository) storageRepositoryProvider.get();
        StoryblocksRepository storyblocksRepository = (StoryblocksRepository) storyblocksRepositoryProvider.get();
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) subscriptionRepositoryProvider.get();
        StorageDaos storageDaos = (StorageDaos) storageDaosProvider.get();
        TitleAssetsManager titleAssetsManager = (TitleAssetsManager) titleAssetsManagerProvider.get();
        FileSourceRepository fileSourceRepository = (FileSourceRepository) fileSourceRepositoryProvider.get();
        DispatcherProvider dispatcherProvider = (DispatcherProvider) dispatcherProviderProvider.get();
        SessionTracker sessionTracker = (SessionTracker) sessionTrackerProvider.get();
        ImportMediaLoader importMediaLoader = (ImportMediaLoader) importMediaLoaderProvider.get();
        MediaStorageHelper mediaStorageHelper = (MediaStorageHelper) mediaStorageHelperProvider.get();
        FileManager fileManager = (FileManager) fileManagerProvider.get();
        CleanupManager cleanupManager = (CleanupManager) cleanupManagerProvider.get();
        AssetRepository assetRepository = (AssetRepository) assetRepositoryProvider.get();
        PurchaseStore purchaseStore = (PurchaseStore) purchaseStoreProvider.get();
        // This is a second EventTracker, separate from eventTracker above, and it takes its own
        // slot in the constructor.
        EventTracker otherEventTracker = (EventTracker) otherEventTrackerProvider.get();
        ResourceManager resourceManager = (ResourceManager) resourceManagerProvider.get();
        // Argument order must match the GalleryViewModel constructor exactly. Several arguments
        // share a type, such as the two EventTrackers, so a swap would still compile.
        return new GalleryViewModel(contentResolver, libraryInteractor, mediaSourcesStateLoader, viewSortActions,
                mediaLibraryInteractor, projectMaintenanceUseCase, projectTransitionManager, proxyVideoManager,
                resourceRepository, templateRepository, eventTracker, mediaSyncSource, transitionInfoRepository,
                storageRepository, storyblocksRepository, subscriptionRepository, storageDaos, titleAssetsManager,
                fileSourceRepository, dispatcherProvider, sessionTracker, importMediaLoader, mediaStorageHelper,
                fileManager, cleanupManager, assetRepository, purchaseStore, otherEventTracker, resourceManager);
    }
}
