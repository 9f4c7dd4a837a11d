/*
 * Builds one of thirty object kinds from one factory class. The constructor fixes a switch id and
 * two providers. Each get call asks the first provider and then the second for an instance and
 * passes both, in that order, to the constructor the id selects. Ids 0 through 28 each pick a
 * particular type, and any other id, negative or above 28, falls to the default branch. Each case
 * casts the provider values to the exact types it expects, so a wrong pairing fails with
 * ClassCastException when get runs, not at construction.
 */
package app.sync;

import android.content.Context;

import com.pelnodor.luma.data.cache.dao.ExportDestinationDao;
import com.pelnodor.luma.data.cache.dao.ImportSourceDao;
import com.pelnodor.luma.data.cache.dao.LayoutSchemeSizeDao;
import com.pelnodor.luma.data.cache.dao.ProxyRenderedDao;
import com.pelnodor.luma.data.cache.dao.RelationProjectDao;
import com.pelnodor.luma.data.cache.dao.TitlesImagesDao;
import com.pelnodor.luma.data.cache.dao.TransitionInfoDao;
import com.pelnodor.luma.data.cache.datasource.IBoxTokensDataSource;
import com.pelnodor.luma.data.cache.datasource.IDropboxTokensDataSource;
import com.pelnodor.luma.data.cache.datasource.IGoogleDriveTokensDataSource;
import com.pelnodor.luma.data.cache.datasource.IGooglePhotosTokensDataSource;
import com.pelnodor.luma.data.cache.datasource.IOneDriveTokensDataSource;
import com.pelnodor.luma.data.cache.datasource.IVimeoTokensDataSource;
import com.pelnodor.luma.data.cache.datasource.IYoutubeTokensDataSource;
import com.pelnodor.luma.domain.entity.AppVersion;

import app.cache.AssetMarkerMapper;
import app.cache.AudioTrackItemMapper;
import app.cache.MarkerMapper;
import app.cache.MediaAssetMapper;
import app.continuation.DownloadManager;
import app.continuation.MediaLibraryInteractor;
import app.continuation.MediaSourcesStateLoader;
import app.export.ExportEngine;
import app.media2.MediaInfoStore;
import app.media3.ExportCoordinator;
import app.media3.ExportDestinationRepositoryImpl;
import app.media3.FileSystemStorage;
import app.media3.ImportSourceRepository;
import app.media3.LayoutSchemeSizeLoader;
import app.media3.LumaMarkersRepository;
import app.media3.ProjectRepositories;
import app.media3.TitlesImagesStore;
import app.media3.TransitionInfoRepository;
import app.media3.VimeoRepository;
import app.media3.YoutubeAccountRepository;
import app.mapping2.AudioTrackMapper;
import app.mapping2.ExportDestinationConverter;
import app.mapping2.ExtractorTypeMapper;
import app.mapping2.GalleryAssetFactory;
import app.mapping2.ImportSourceConverter2;
import app.mapping2.LayoutSchemeSizeMapper;
import app.mapping2.MarkerConverter;
import app.mapping2.ProxyRenderedVideoMapper;
import app.mapping2.TitleImageCacheConverter;
import app.mapping2.TransitionInfoCacheMapper;
import app.preview2.EffectMapper;
import app.preview2.TransitionEffects;
import app.relation.ProjectRelationRepository;
import app.remote.api.BoxApi;
import app.remote.api.DropboxApi;
import app.remote.api.MicrosoftGraphApi;
import app.remote.api.VimeoApi;
import google.GoogleApi;
import google.GoogleDriveApi;
import google.GooglePhotoApi;
import app.analytics.AnalyticsRepository;
import app.repository.MediaSourceRepository;
import app.repository.FileSystemRepository;
import app.repository.MediaLibraryRepository;
import app.repository.ProjectRepository;
import repository.ProjectSettingsRepository;
import app.repository.ResourceRepository;
import app.repository.StoryblocksRepository;
import app.shader2.ShaderCreator;
import app.timeline2.ProjectTimelineEditor;
import app.timeline2.TrackOperationManager;
import app.common.AppVersionShaderHolder;
import auth.DropboxAuthenticator;
import auth.OneDriveAuthenticator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModuleProvider implements Factory {
    /**
     * Fixed at construction, so a given instance always builds the same type on every get call.
     */
    public final int switchId;
    /**
     * Always queried first; its value becomes the first constructor argument of the selected type.
     */
    public final Provider firstFactory;
    /**
     * Queried second; its value becomes the second constructor argument.
     */
    public final Provider secondFactory;

    /**
     * The id comes last in the parameter list but decides the branch. For example, (api, tokens,
     * 1) yields a DropboxRemote and (api, tokens, 10) yields a DropboxAuthenticator.
     */
    public ModuleProvider(Provider firstFactory, Provider secondFactory, int i) {
        this.switchId = i;
        this.firstFactory = firstFactory;
        this.secondFactory = secondFactory;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            // Box API client paired with its token data source.
            case 0:
                BoxApi boxApi = (BoxApi) this.firstFactory.get();
                IBoxTokensDataSource iBoxTokensDataSource = (IBoxTokensDataSource) this.secondFactory.get();
                return new BoxFileRepository(boxApi, iBoxTokensDataSource);
            // Ids 1 and 10 take the same pair, DropboxApi and IDropboxTokensDataSource, but build
            // different types: DropboxRemote here and DropboxAuthenticator under id 10.
            case 1:
                DropboxApi dropboxApi = (DropboxApi) this.firstFactory.get();
                IDropboxTokensDataSource iDropboxTokensDataSource = (IDropboxTokensDataSource) this.secondFactory.get();
                return new DropboxRemote(dropboxApi, iDropboxTokensDataSource);
            // Combines the general GoogleApi with the Drive token source.
            case 2:
                GoogleApi googleApi = (GoogleApi) this.firstFactory.get();
                IGoogleDriveTokensDataSource iGoogleDriveTokensDataSource = (IGoogleDriveTokensDataSource) this.secondFactory.get();
                return new GoogleDriveTokenRepository(googleApi, iGoogleDriveTokensDataSource);
            // Photo API client paired with its own token source.
            case 3:
                GooglePhotoApi googlePhotoApi = (GooglePhotoApi) this.firstFactory.get();
                IGooglePhotosTokensDataSource iGooglePhotosTokensDataSource = (IGooglePhotosTokensDataSource) this.secondFactory.get();
                return new GooglePhotosUploader(googlePhotoApi, iGooglePhotosTokensDataSource);
            // The DAO comes first and the mapper for rendered proxy videos second.
            case 4:
                ProxyRenderedDao proxyRenderedDao = (ProxyRenderedDao) this.firstFactory.get();
                ProxyRenderedVideoMapper proxyRenderedVideoMapper = (ProxyRenderedVideoMapper) this.secondFactory.get();
                return new ProxyRenderedRepository(proxyRenderedDao, proxyRenderedVideoMapper);
            // Unlike its neighbours, this case takes the token source first and the API second, so
            // swapping the providers would break the casts. Case 22 consumes the TokenRepository
            // built here.
            case 5:
                IVimeoTokensDataSource iVimeoTokensDataSource = (IVimeoTokensDataSource) this.firstFactory.get();
                VimeoApi vimeoApi = (VimeoApi) this.secondFactory.get();
                return new TokenRepository(iVimeoTokensDataSource, vimeoApi);
            // Builds the YoutubeUploader from a GoogleDriveApi and the YouTube token source. Case
            // 23 then takes a YoutubeUploader from its first provider.
            case 6:
                GoogleDriveApi googleDriveApi = (GoogleDriveApi) this.firstFactory.get();
                IYoutubeTokensDataSource iYoutubeTokensDataSource = (IYoutubeTokensDataSource) this.secondFactory.get();
                return new YoutubeUploader(googleDriveApi, iYoutubeTokensDataSource);
            // Media info store paired with a marker converter.
            case 7:
                MediaInfoStore mediaInfoStore = (MediaInfoStore) this.firstFactory.get();
                MarkerConverter markerConverter = (MarkerConverter) this.secondFactory.get();
                return new GalleryAssetFactory(mediaInfoStore, markerConverter);
            // Ids 8 and 9 build two different classes that share the name MediaAssetMapper: this
            // one from app.mapping2, and the unqualified app.cache one in case 9. The default
            // branch builds a third one, from app.preview2.
            case 8:
                ExtractorTypeMapper extractorTypeMapper = (ExtractorTypeMapper) this.firstFactory.get();
                AudioTrackMapper audioTrackMapper = (AudioTrackMapper) this.secondFactory.get();
                return new app.mapping2.MediaAssetMapper(extractorTypeMapper, audioTrackMapper);
            // Uses the imported app.cache MediaAssetMapper, built from an asset marker mapper and
            // an audio track item mapper.
            case 9:
                AssetMarkerMapper assetMarkerMapper = (AssetMarkerMapper) this.firstFactory.get();
                AudioTrackItemMapper audioTrackItemMapper = (AudioTrackItemMapper) this.secondFactory.get();
                return new MediaAssetMapper(assetMarkerMapper, audioTrackItemMapper);
            case 10:
                DropboxApi dropboxApi2 = (DropboxApi) this.firstFactory.get();
                IDropboxTokensDataSource iDropboxTokensDataSource2 = (IDropboxTokensDataSource) this.secondFactory.get();
                return new DropboxAuthenticator(dropboxApi2, iDropboxTokensDataSource2);
            // Same API-plus-token-source shape as ids 0 to 3 and 10.
            case 11:
                MicrosoftGraphApi microsoftGraphApi = (MicrosoftGraphApi) this.firstFactory.get();
                IOneDriveTokensDataSource iOneDriveTokensDataSource = (IOneDriveTokensDataSource) this.secondFactory.get();
                return new OneDriveAuthenticator(microsoftGraphApi, iOneDriveTokensDataSource);
            // Shares AssetMarkerMapper with case 9 and RelationProjectDao with case 17.
            case 12:
                AssetMarkerMapper assetMarkerMapper2 = (AssetMarkerMapper) this.firstFactory.get();
                RelationProjectDao relationProjectDao = (RelationProjectDao) this.secondFactory.get();
                return new ProjectRelationRepository(assetMarkerMapper2, relationProjectDao);
            // An Android Context comes first and the file system repository second.
            case 13:
                Context context = (Context) this.firstFactory.get();
                FileSystemRepository fileSystemRepository = (FileSystemRepository) this.secondFactory.get();
                return new FileSystemStorage(context, fileSystemRepository);
            // Cases 14, 15, 16, 20 and 21 follow one pattern: a DAO first, then the converter or
            // mapper for that DAO's entity.
            case 14:
                ExportDestinationDao exportDestinationDao = (ExportDestinationDao) this.firstFactory.get();
                ExportDestinationConverter exportDestinationConverter = (ExportDestinationConverter) this.secondFactory.get();
                return new ExportDestinationRepositoryImpl(exportDestinationDao, exportDestinationConverter);
            case 15:
                ImportSourceDao importSourceDao = (ImportSourceDao) this.firstFactory.get();
                ImportSourceConverter2 importSourceConverter2 = (ImportSourceConverter2) this.secondFactory.get();
                return new ImportSourceRepository(importSourceDao, importSourceConverter2);
            case 16:
                LayoutSchemeSizeDao layoutSchemeSizeDao = (LayoutSchemeSizeDao) this.firstFactory.get();
                LayoutSchemeSizeMapper layoutSchemeSizeMapper = (LayoutSchemeSizeMapper) this.secondFactory.get();
                return new LayoutSchemeSizeLoader(layoutSchemeSizeDao, layoutSchemeSizeMapper);
            // Takes a MarkerMapper instead of the AssetMarkerMapper that case 12 uses, and the
            // same RelationProjectDao.
            case 17:
                MarkerMapper markerMapper = (MarkerMapper) this.firstFactory.get();
                RelationProjectDao relationProjectDao2 = (RelationProjectDao) this.secondFactory.get();
                return new LumaMarkersRepository(markerMapper, relationProjectDao2);
            // Export engine paired with an analytics repository.
            case 18:
                ExportEngine exportEngine = (ExportEngine) this.firstFactory.get();
                AnalyticsRepository analyticsRepository = (AnalyticsRepository) this.secondFactory.get();
                return new ExportCoordinator(exportEngine, analyticsRepository);
            // FileSystemRepository is also the second argument in cases 13 and 24.
            case 19:
                ProjectRepository projectRepository = (ProjectRepository) this.firstFactory.get();
                FileSystemRepository fileSystemRepository2 = (FileSystemRepository) this.secondFactory.get();
                return new ProjectRepositories(projectRepository, fileSystemRepository2);
            case 20:
                TitlesImagesDao titlesImagesDao = (TitlesImagesDao) this.firstFactory.get();
                TitleImageCacheConverter titleImageCacheConverter = (TitleImageCacheConverter) this.secondFactory.get();
                return new TitlesImagesStore(titlesImagesDao, titleImageCacheConverter);
            case 21:
                TransitionInfoDao transitionInfoDao = (TransitionInfoDao) this.firstFactory.get();
                TransitionInfoCacheMapper transitionInfoCacheMapper = (TransitionInfoCacheMapper) this.secondFactory.get();
                return new TransitionInfoRepository(transitionInfoDao, transitionInfoCacheMapper);
            // Takes a TokenRepository, the type that case 5 builds, plus a remote config loader of
            // the same type that case 23 takes.
            case 22:
                TokenRepository tokenRepository = (TokenRepository) this.firstFactory.get();
                RemoteConfigValueLoader remoteConfigValueLoader = (RemoteConfigValueLoader) this.secondFactory.get();
                return new VimeoRepository(tokenRepository, remoteConfigValueLoader);
            // Wraps the uploader from case 6 together with remote configuration.
            case 23:
                YoutubeUploader youtubeUploader = (YoutubeUploader) this.firstFactory.get();
                RemoteConfigValueLoader remoteConfigValueLoader2 = (RemoteConfigValueLoader) this.secondFactory.get();
                return new YoutubeAccountRepository(youtubeUploader, remoteConfigValueLoader2);
            // Storyblocks repository paired with file system access.
            case 24:
                StoryblocksRepository storyblocksRepository = (StoryblocksRepository) this.firstFactory.get();
                FileSystemRepository fileSystemRepository3 = (FileSystemRepository) this.secondFactory.get();
                return new DownloadManager(storyblocksRepository, fileSystemRepository3);
            // Media library repository paired with project settings.
            case 25:
                MediaLibraryRepository mediaLibraryRepository = (MediaLibraryRepository) this.firstFactory.get();
                ProjectSettingsRepository projectSettingsRepository = (ProjectSettingsRepository) this.secondFactory.get();
                return new MediaLibraryInteractor(mediaLibraryRepository, projectSettingsRepository);
            // Media source repository paired with a resource repository.
            case 26:
                MediaSourceRepository fileRepository = (MediaSourceRepository) this.firstFactory.get();
                ResourceRepository resourceRepository = (ResourceRepository) this.secondFactory.get();
                return new MediaSourcesStateLoader(fileRepository, resourceRepository);
            // Cases 27 and 28 both take AppVersion first, paired here with a track operation
            // manager.
            case 27:
                AppVersion appVersion = (AppVersion) this.firstFactory.get();
                TrackOperationManager trackOperationManager = (TrackOperationManager) this.secondFactory.get();
                return new ProjectTimelineEditor(appVersion, trackOperationManager);
            // AppVersion paired with a shader creator.
            case 28:
                AppVersion appVersion2 = (AppVersion) this.firstFactory.get();
                ShaderCreator shaderCreator = (ShaderCreator) this.secondFactory.get();
                return new AppVersionShaderHolder(appVersion2, shaderCreator);
            // Reached for id 29 and for any id outside 0 to 28.
            default:
                EffectMapper effectMapper = (EffectMapper) this.firstFactory.get();
                TransitionEffects transitionEffects = (TransitionEffects) this.secondFactory.get();
                return new app.preview2.MediaAssetMapper(effectMapper, transitionEffects);
        }
    }
}
