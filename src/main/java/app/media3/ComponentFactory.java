/*
 * Dagger Factory shared by five bindings, where the id chosen at construction decides what get()
 * builds. Within the selected case, each of the ten Providers is read once, in slot order, and
 * cast to the type that the matching constructor expects in that position. The same slot therefore
 * means a different dependency for each id. Cases 0 to 3 build InfoWindowProvider,
 * ProjectTransitionManager, MediaSyncer and SpeedViewModel, and any other id builds
 * TitleEditorViewModel. Every get() call constructs a new object with new.
 */
package app.media3;

import android.content.Context;

import app.codec.ReverseTranscoder;
import app.media.MediaSyncer;
import app.media2.MediaInfoStore;
import app.media2.MediaStoreProvider;
import app.mapping2.AudioTrackMapper;
import app.mapping2.MediaAssetMapper;
import app.playback.ProjectInteractor;
import app.presentation.StringResolver;
import app.projectinfo2.ProjectTransitionManager;
import app.analytics.AnalyticsRepository;
import app.repository.ApiRepository;
import app.repository.BackupProjectRepository;
import app.repository.FileSourceRepository;
import app.repository.FileSystemRepository;
import app.repository.InfoWindowSource;
import app.repository.MediaLibraryRepository;
import app.repository.ProjectRepository;
import repository.ProjectSettingsRepository;
import app.repository.ResourceRepository;
import app.repository.StorageRepository;
import app.repository.StoryblocksRepository;
import app.repository.TitlesRepository;
import app.settings.ChannelEmitter;
import app.settings.EventStateHolder;
import kotlinx.coroutines.flow.FlowCollector;
import app.shader2.ShaderCreator;
import app.sync.ProjectCacheRepository;
import app.title.TitleEditorViewModel;
import app.title2.TitleAssetsManager;
import com.pelnodor.luma.data.cache.dao.StoryblocksInfoDao;
import image.decode.CachedLayerStore;
import result.ResourceManager;
import speed.SpeedViewModel;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ComponentFactory implements Factory {
    /**
     * Fixed at construction and read only by get(). Ids 0 to 3 have their own case. Any other
     * value, including negatives or 4, goes to the TitleEditorViewModel branch.
     */
    public final int id;
    /**
     * The providers are untyped, so nothing checks them when the factory is built. A provider in
     * the wrong slot for its id fails with ClassCastException only when get() runs.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    public final Provider eighthProvider;
    public final Provider ninthProvider;
    public final Provider tenthProvider;

    /**
     * The id comes last, after the ten providers. Callers must list the providers in the same
     * order as the parameters of the constructor that this id selects.
     */
    public ComponentFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, int i) {
        this.id = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.seventhProvider = provider7;
        this.eighthProvider = provider8;
        this.ninthProvider = provider9;
        this.tenthProvider = provider10;
    }

    @Override
    public final Object get() {
        // Each case reads the providers first to tenth before calling the constructor, so their
        // get() calls happen in that order and always all ten.
        switch (this.id) {
            case 0: {
                // For id 0, the first slot must yield a Context. The other nine slots feed
                // repositories, the DAO, the export recorder and the ResourceManager into
                // InfoWindowProvider, in constructor order.
                Context context = (Context) firstProvider.get();
                ProjectCacheRepository projectCacheRepository = (ProjectCacheRepository) secondProvider.get();
                ResourceRepository resourceRepository = (ResourceRepository) thirdProvider.get();
                MediaLibraryRepository mediaLibraryRepository = (MediaLibraryRepository) fourthProvider.get();
                TransitionInfoRepository transitionInfoRepository = (TransitionInfoRepository) fifthProvider.get();
                StoryblocksInfoDao storyblocksInfoDao = (StoryblocksInfoDao) sixthProvider.get();
                TitleRepositoryImpl titleRepository = (TitleRepositoryImpl) seventhProvider.get();
                CompletedExportRecorder completedExportRecorder = (CompletedExportRecorder) eighthProvider.get();
                FileSystemRepository fileSystemRepository = (FileSystemRepository) ninthProvider.get();
                ResourceManager resourceManager = (ResourceManager) tenthProvider.get();
                // All ten values are passed positionally, so the constructor's parameter order
                // fixes which provider fills which role.
                return new InfoWindowProvider(context, projectCacheRepository, resourceRepository, mediaLibraryRepository, transitionInfoRepository, storyblocksInfoDao, titleRepository, completedExportRecorder, fileSystemRepository, resourceManager);
            }
            case 1: {
                // For id 1, the first slot is an InfoWindowSource rather than a Context.
                // ProjectTransitionManager receives the project, media library, transition, file
                // source, backup, storyblocks, export and settings dependencies in that order.
                InfoWindowSource infoWindowSource = (InfoWindowSource) firstProvider.get();
                ProjectRepository projectRepository = (ProjectRepository) secondProvider.get();
                MediaLibraryRepository mediaLibraryRepository = (MediaLibraryRepository) thirdProvider.get();
                TransitionInfoRepository transitionInfoRepository = (TransitionInfoRepository) fourthProvider.get();
                FileSourceRepository fileSourceRepository = (FileSourceRepository) fifthProvider.get();
                BackupProjectRepository backupProjectRepository = (BackupProjectRepository) sixthProvider.get();
                StoryblocksRepository storyblocksRepository = (StoryblocksRepository) seventhProvider.get();
                CompletedExportRecorder completedExportRecorder = (CompletedExportRecorder) eighthProvider.get();
                ProjectSettingsRepository projectSettingsRepository = (ProjectSettingsRepository) ninthProvider.get();
                TitlesRepository titlesRepository = (TitlesRepository) tenthProvider.get();
                return new ProjectTransitionManager(infoWindowSource, projectRepository, mediaLibraryRepository, transitionInfoRepository, fileSourceRepository, backupProjectRepository, storyblocksRepository, completedExportRecorder, projectSettingsRepository, titlesRepository);
            }
            case 2: {
                // For id 2, MediaSyncer takes a Context first. The ninth slot must supply this
                // package's ProxyRenderedVideoRepository, and the tenth the AnalyticsRepository.
                Context context = (Context) firstProvider.get();
                MediaInfoStore mediaInfoStore = (MediaInfoStore) secondProvider.get();
                MediaStoreProvider mediaStoreProvider = (MediaStoreProvider) thirdProvider.get();
                ProjectRepository projectRepository = (ProjectRepository) fourthProvider.get();
                ApiRepository apiRepository = (ApiRepository) fifthProvider.get();
                MediaLibraryRepository mediaLibraryRepository = (MediaLibraryRepository) sixthProvider.get();
                StorageRepository storageRepository = (StorageRepository) seventhProvider.get();
                FileSystemRepository fileSystemRepository = (FileSystemRepository) eighthProvider.get();
                ProxyRenderedVideoRepository proxyRenderedVideoRepository = (ProxyRenderedVideoRepository) ninthProvider.get();
                AnalyticsRepository analyticsRepository = (AnalyticsRepository) tenthProvider.get();
                return new MediaSyncer(context, mediaInfoStore, mediaStoreProvider, projectRepository, apiRepository, mediaLibraryRepository, storageRepository, fileSystemRepository, proxyRenderedVideoRepository, analyticsRepository);
            }
            case 3: {
                // For id 3, SpeedViewModel takes a ResourceManager first. The fifth slot must be a
                // FlowCollector, and the mappers occupy slots six and seven.
                ResourceManager resourceManager = (ResourceManager) firstProvider.get();
                ShaderCreator shaderCreator = (ShaderCreator) secondProvider.get();
                ProjectInteractor projectInteractor = (ProjectInteractor) thirdProvider.get();
                ReverseTranscoder reverseTranscoder = (ReverseTranscoder) fourthProvider.get();
                FlowCollector flowCollector = (FlowCollector) fifthProvider.get();
                MediaAssetMapper mediaAssetMapper = (MediaAssetMapper) sixthProvider.get();
                AudioTrackMapper audioTrackMapper = (AudioTrackMapper) seventhProvider.get();
                MediaInfoStore mediaInfoStore = (MediaInfoStore) eighthProvider.get();
                FileSystemRepository fileSystemRepository = (FileSystemRepository) ninthProvider.get();
                AnalyticsRepository analyticsRepository = (AnalyticsRepository) tenthProvider.get();
                return new SpeedViewModel(resourceManager, shaderCreator, projectInteractor, reverseTranscoder, flowCollector, mediaAssetMapper, audioTrackMapper, mediaInfoStore, fileSystemRepository, analyticsRepository);
            }
            default: {
                // The default branch needs two FlowCollector slots, the second and the eighth.
                // They are passed in that order, so swapping those providers swaps which collector
                // each constructor position gets without any error.
                Context context = (Context) firstProvider.get();
                FlowCollector flowCollector = (FlowCollector) secondProvider.get();
                TitleAssetsManager titleAssetsManager = (TitleAssetsManager) thirdProvider.get();
                ProjectInteractor projectInteractor = (ProjectInteractor) fourthProvider.get();
                ResourceRepository resourceRepository = (ResourceRepository) fifthProvider.get();
                CachedLayerStore cachedLayerStore = (CachedLayerStore) sixthProvider.get();
                EventStateHolder eventStateHolder = (EventStateHolder) seventhProvider.get();
                FlowCollector secondFlowCollector = (FlowCollector) eighthProvider.get();
                ChannelEmitter channelEmitter = (ChannelEmitter) ninthProvider.get();
                StringResolver stringResolver = (StringResolver) tenthProvider.get();
                return new TitleEditorViewModel(context, flowCollector, titleAssetsManager, projectInteractor, resourceRepository, cachedLayerStore, eventStateHolder, secondFlowCollector, channelEmitter, stringResolver);
            }
        }
    }
}
