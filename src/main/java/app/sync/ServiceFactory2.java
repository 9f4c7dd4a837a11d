/*
 * Dagger factory that builds one of six objects, chosen by selector. Each call to get asks every
 * one of its seven providers for a value, in order one to seven, casts each to the constructor's
 * parameter type and returns a new instance. Selectors 0 to 4 build ProjectCacheRepository,
 * MediaStorageManager, LutCache, GooglePhotosRepository and MediaSourceSelector; any other value
 * builds ProjectMaintenanceUseCase. The same provider position carries a different type in each
 * case, so the providers passed in must match the case the selector picks.
 */
package app.sync;

import android.content.ContentResolver;
import android.content.Context;
import app.cache.LumaProjectMapper;
import app.cache.MediaAssetMapper;
import app.media2.MediaStoreProvider;
import app.media3.GooglePhotosRepository;
import app.media3.LumaMarkersRepository;
import app.media3.LutCache;
import app.media3.MediaSourceSelector;
import app.media3.MediaStorageManager;
import app.media3.ProjectRepositories;
import app.media3.ProxyRenderedVideoRepository;
import app.mapping2.LutPresetMapper;
import app.mapping2.MediaSourceConverter;
import app.mapping2.ThirdPartyFolderResolver;
import app.playback2.ProjectMaintenanceUseCase;
import app.presentation.StringResolver;
import app.analytics.AnalyticsRepository;
import app.repository.ApiRepository;
import app.repository.BackupProjectRepository;
import app.repository.CleanupRepositoryContract;
import app.repository.FileSourceRepository;
import app.repository.FileSystemRepository;
import app.repository.MediaLibraryRepository;
import app.repository.ProjectRepository;
import repository.ProjectSettingsRepository;
import app.repository.ResourceRepository;
import app.repository.StorageRepository;
import app.timeline2.CheckProjectState;
import com.google.gson.Gson;
import com.pelnodor.luma.data.cache.dao.CachedLutDao;
import com.pelnodor.luma.data.cache.dao.LumaProjectDao;
import com.pelnodor.luma.data.cache.dao.MediaSourceDao;
import com.pelnodor.luma.data.cache.dao.RelationProjectDao;
import com.pelnodor.luma.data.cache.dao.SavedExportStateDao;
import com.pelnodor.luma.data.cache.datasource.GooglePhotosCache;
import result.ResourceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory2
        implements Factory {

    /**
     * Fixed at construction; 0 to 4 pick the explicit cases, and every other int, negatives
     * included, falls to the default branch.
     */
    public final int selector;

    /**
     * Only stores its arguments; no provider's get is called until this factory's get runs.
     */
    public ServiceFactory2(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, int selector) {
        this.selector = selector;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
    }

    @Override
    public final Object get() {

        // The fields are copied to locals once, and every branch of the switch reads only these
        // locals.
        int i = this.selector;

        Provider provider7 = this.provider7;

        Provider provider6 = this.provider6;

        Provider provider5 = this.provider5;

        Provider provider4 = this.provider4;

        Provider provider3 = this.provider3;

        Provider provider2 = this.provider2;

        Provider provider1 = this.provider1;

        // the selector decides which object this factory builds
        switch (i) {

            case 0:

                // Provider 1 must yield a Context here; a mismatched binding fails with
                // ClassCastException at this cast, before any later provider is asked.
                Context context = (Context) provider1.get();

                RelationProjectDao relationProjectDao = (RelationProjectDao) provider2.get();

                LumaProjectDao lumaProjectDao = (LumaProjectDao) provider3.get();

                LumaProjectMapper lumaProjectMapper = (LumaProjectMapper) provider4.get();

                MediaAssetMapper mediaAssetMapper = (MediaAssetMapper) provider5.get();

                LumaMarkersRepository lumaMarkersRepository = (LumaMarkersRepository) provider6.get();

                CheckProjectState checkProjectState = (CheckProjectState) provider7.get();

                // A new ProjectCacheRepository is built on every get; this factory holds no cached
                // instance.
                return new ProjectCacheRepository(context, relationProjectDao, lumaProjectDao, lumaProjectMapper, mediaAssetMapper, lumaMarkersRepository, checkProjectState);

            case 1:

                // In this case position 6 must supply a SettingsKeys and position 7 a
                // FileSystemRepository, the same type position 7 carries in case 2.
                MediaStoreProvider mediaSourceProvider = (MediaStoreProvider) provider1.get();

                MediaLibraryRepository mediaLibraryRepository = (MediaLibraryRepository) provider2.get();

                ProjectRepository projectRepository = (ProjectRepository) provider3.get();

                ProjectRepositories projectRepositories = (ProjectRepositories) provider4.get();

                ProxyRenderedVideoRepository proxyRenderedVideoRepository = (ProxyRenderedVideoRepository) provider5.get();

                SettingsKeys settingsKeys = (SettingsKeys) provider6.get();

                FileSystemRepository fileSystemRepository = (FileSystemRepository) provider7.get();

                return new MediaStorageManager(mediaSourceProvider, mediaLibraryRepository, projectRepository, projectRepositories, proxyRenderedVideoRepository, settingsKeys, fileSystemRepository);

            case 2:

                // Gson comes from position 3 and a ContentResolver from position 4, while case 3
                // expects its ContentResolver at position 1.
                Context context2 = (Context) provider1.get();

                CachedLutDao cachedLutDao = (CachedLutDao) provider2.get();

                Gson gson = (Gson) provider3.get();

                ContentResolver contentResolver = (ContentResolver) provider4.get();

                StorageRepository storageRepository = (StorageRepository) provider5.get();

                LutPresetMapper lutPresetMapper = (LutPresetMapper) provider6.get();

                FileSystemRepository fileSystemRepository2 = (FileSystemRepository) provider7.get();

                return new LutCache(context2, cachedLutDao, gson, contentResolver, storageRepository, lutPresetMapper, fileSystemRepository2);

            case 3:

                // Builds GooglePhotosRepository, with the ContentResolver first and a
                // StringResolver last at position 7.
                ContentResolver contentResolver2 = (ContentResolver) provider1.get();

                GooglePhotosUploader googlePhotoUploader = (GooglePhotosUploader) provider2.get();

                GooglePhotosCache googlePhotosCache = (GooglePhotosCache) provider3.get();

                RemoteConfigValueLoader remoteConfigValueLoader = (RemoteConfigValueLoader) provider4.get();

                SavedExportStateDao savedExportStateDao = (SavedExportStateDao) provider5.get();

                ThirdPartyFolderResolver exportAndUploadUseCase = (ThirdPartyFolderResolver) provider6.get();

                StringResolver stringResolver = (StringResolver) provider7.get();

                return new GooglePhotosRepository(contentResolver2, googlePhotoUploader, googlePhotosCache, remoteConfigValueLoader, savedExportStateDao, exportAndUploadUseCase, stringResolver);

            case 4:

                // FileSystemRepository moves to position 2 here, and position 4 carries a
                // ProjectSettingsRepository.
                ResourceRepository resourceRepository = (ResourceRepository) provider1.get();

                FileSystemRepository fileSystemRepository3 = (FileSystemRepository) provider2.get();

                StorageRepository storageRepository2 = (StorageRepository) provider3.get();

                ProjectSettingsRepository projectSettingsRepository = (ProjectSettingsRepository) provider4.get();

                FileSourceRepository fileSourceRepository = (FileSourceRepository) provider5.get();

                MediaSourceDao mediaSourceDao = (MediaSourceDao) provider6.get();

                MediaSourceConverter mediaSourceConverter = (MediaSourceConverter) provider7.get();

                return new MediaSourceSelector(resourceRepository, fileSystemRepository3, storageRepository2, projectSettingsRepository, fileSourceRepository, mediaSourceDao, mediaSourceConverter);

            default:
                // Reached for selector 5 and for any value outside 0 to 4; e.g. selector 9 also
                // builds ProjectMaintenanceUseCase, with a ProjectSettingsRepository at position
                // 1.
                ProjectSettingsRepository projectSettingsRepository2 = (ProjectSettingsRepository) provider1.get();
                CleanupRepositoryContract cleanupRepositoryContract = (CleanupRepositoryContract) provider2.get();
                ProjectRepository projectRepository2 = (ProjectRepository) provider3.get();
                BackupProjectRepository backupProjectRepository = (BackupProjectRepository) provider4.get();
                ApiRepository apiRepository = (ApiRepository) provider5.get();
                AnalyticsRepository analyticsRepository = (AnalyticsRepository) provider6.get();
                ResourceManager resourceManager = (ResourceManager) provider7.get();
                return new ProjectMaintenanceUseCase(projectSettingsRepository2, cleanupRepositoryContract, projectRepository2, backupProjectRepository, apiRepository, analyticsRepository, resourceManager);
        }
    }

    /**
     * Seven providers whose expected types depend on selector; each is final and set once by the
     * constructor.
     */
    public final Provider provider1;

    public final Provider provider2;

    public final Provider provider3;

    public final Provider provider4;

    public final Provider provider5;

    public final Provider provider6;

    public final Provider provider7;
}
