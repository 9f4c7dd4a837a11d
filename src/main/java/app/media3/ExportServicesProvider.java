/*
 * One Provider class builds six different objects, chosen by the id fixed at construction, and it
 * reads the six wrapped providers by position, so each slot means something different for each id.
 * Each get() call asks every provider for one value, in order from first to sixth. It casts those
 * values to the types the selected case expects and constructs a new instance from them. Ids 0 to
 * 4 build the Box, Dropbox and Google Drive repositories, ProjectInteractor and TimelineMapper.
 * Any other id, including a negative one, builds an ImportViewModel.
 */
package app.media3;
import javax.inject.Provider;
import kotlinx.coroutines.flow.FlowCollector;
import app.repository.BoxRepository;
import app.repository.GoogleDriveRepository;

public final class ExportServicesProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    /**
     * Selects the branch in get(). It must match how the six providers were wired, because a
     * mismatch shows up only as a ClassCastException when get() runs.
     */
    public final int id;

    public ExportServicesProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    @Override
    public final Object get() {
        int caseIndex = this.id;
        Provider sixthProvider = this.sixthProvider;
        Provider fifthProvider = this.fifthProvider;
        Provider fourthProvider = this.fourthProvider;
        Provider thirdProvider = this.thirdProvider;
        Provider secondProvider = this.secondProvider;
        Provider firstProvider = this.firstProvider;
        // Example: for id 1, firstProvider is read as a ContentResolver, secondProvider as a
        // DropboxRemote and fourthProvider as a TokenEncryptor, and the result is a
        // DropboxCloudService. For id 4, the same slots must hold a Context, a BitmapResolver and
        // an AudioTrackMapper.
        switch (caseIndex) {
            case 0:
                {
                    // The three cloud-storage cases (0, 1 and 2) all take the ContentResolver from
                    // firstProvider and the SavedExportStateDao from sixthProvider, but their
                    // middle slots differ; here StringResolver is fifth.
                    android.content.ContentResolver resolver = (android.content.ContentResolver) firstProvider.get();
                    app.sync.BoxFileRepository boxRepo = (app.sync.BoxFileRepository) secondProvider.get();
                    app.mapping2.ExportMapper exportMapper = (app.mapping2.ExportMapper) thirdProvider.get();
                    app.sync.RemoteConfigValueLoader remoteConfigLoader = (app.sync.RemoteConfigValueLoader) fourthProvider.get();
                    app.presentation.StringResolver stringResolver = (app.presentation.StringResolver) fifthProvider.get();
                    com.pelnodor.luma.data.cache.dao.SavedExportStateDao dao = (com.pelnodor.luma.data.cache.dao.SavedExportStateDao) sixthProvider.get();
                    return new BoxRepositoryImpl(resolver, boxRepo, exportMapper, remoteConfigLoader, stringResolver, dao);
                }
            case 1:
                {
                    // In the Dropbox case, fourthProvider supplies a TokenEncryptor and
                    // fifthProvider a ResourceManager, where the Box case uses a
                    // RemoteConfigValueLoader and a StringResolver.
                    android.content.ContentResolver resolver = (android.content.ContentResolver) firstProvider.get();
                    app.sync.DropboxRemote dropboxRepo = (app.sync.DropboxRemote) secondProvider.get();
                    app.mapping2.DropboxFileMapper dropboxFileMapper = (app.mapping2.DropboxFileMapper) thirdProvider.get();
                    app.security.TokenEncryptor tokenEncryptor = (app.security.TokenEncryptor) fourthProvider.get();
                    result.ResourceManager resourceManager = (result.ResourceManager) fifthProvider.get();
                    com.pelnodor.luma.data.cache.dao.SavedExportStateDao dao = (com.pelnodor.luma.data.cache.dao.SavedExportStateDao) sixthProvider.get();
                    return new DropboxCloudService(resolver, dropboxRepo, dropboxFileMapper, tokenEncryptor, resourceManager, dao);
                }
            case 2:
                {
                    // In the Google Drive case, StringResolver moves to the second slot and
                    // RemoteConfigValueLoader to the fifth, unlike the Box case.
                    android.content.ContentResolver resolver = (android.content.ContentResolver) firstProvider.get();
                    app.presentation.StringResolver stringResolver = (app.presentation.StringResolver) secondProvider.get();
                    app.mapping2.GoogleDriveMapper mapper = (app.mapping2.GoogleDriveMapper) thirdProvider.get();
                    app.sync.GoogleDriveTokenRepository tokenRepo = (app.sync.GoogleDriveTokenRepository) fourthProvider.get();
                    app.sync.RemoteConfigValueLoader remoteConfigLoader = (app.sync.RemoteConfigValueLoader) fifthProvider.get();
                    com.pelnodor.luma.data.cache.dao.SavedExportStateDao dao = (com.pelnodor.luma.data.cache.dao.SavedExportStateDao) sixthProvider.get();
                    return new GoogleDriveRepositoryImpl(resolver, stringResolver, mapper, tokenRepo, remoteConfigLoader, dao);
                }
            case 3:
                {
                    // Case 3 takes no ContentResolver: all six slots carry project and timeline
                    // collaborators for ProjectInteractor.
                    app.repository.ProjectRepository projectRepo = (app.repository.ProjectRepository) firstProvider.get();
                    app.analytics.AnalyticsRepository analyticsRepo = (app.analytics.AnalyticsRepository) secondProvider.get();
                    app.continuation.DownloadManager downloadManager = (app.continuation.DownloadManager) thirdProvider.get();
                    app.timeline2.CheckProjectState checkProjectState = (app.timeline2.CheckProjectState) fourthProvider.get();
                    app.timeline2.TrackOperationManager trackOperationManager = (app.timeline2.TrackOperationManager) fifthProvider.get();
                    app.timeline2.TrackEditor trackEditor = (app.timeline2.TrackEditor) sixthProvider.get();
                    return new app.playback.ProjectInteractor(projectRepo, analyticsRepo, downloadManager, checkProjectState, trackOperationManager, trackEditor);
                }
            case 4:
                {
                    android.content.Context context = (android.content.Context) firstProvider.get();
                    image.decode.BitmapResolver bitmapResolver = (image.decode.BitmapResolver) secondProvider.get();
                    // This MediaAssetMapper is the app.preview2 type, not the app.mapping2 class
                    // of the same simple name.
                    app.preview2.MediaAssetMapper mediaAssetMapper = (app.preview2.MediaAssetMapper) thirdProvider.get();
                    app.mapping2.AudioTrackMapper audioTrackMapper = (app.mapping2.AudioTrackMapper) fourthProvider.get();
                    app.mapping2.ExtractorTypeMapper extractorTypeMapper = (app.mapping2.ExtractorTypeMapper) fifthProvider.get();
                    app.media2.MediaInfoStore mediaInfoStore = (app.media2.MediaInfoStore) sixthProvider.get();
                    return new app.preview2.TimelineMapper(context, bitmapResolver, mediaAssetMapper, audioTrackMapper, extractorTypeMapper, mediaInfoStore);
                }
            default:
                {
                    // This branch is the fallback for every id outside 0 to 4, and here
                    // thirdProvider must yield a FlowCollector.
                    app.importing.ImportSortingHolder sortingHolder = (app.importing.ImportSortingHolder) firstProvider.get();
                    app.importing.MediaImporter mediaImporter = (app.importing.MediaImporter) secondProvider.get();
                    FlowCollector flowCollector = (FlowCollector) thirdProvider.get();
                    app.importing.ImportSourceSelector sourceSelector = (app.importing.ImportSourceSelector) fourthProvider.get();
                    app.settings.ImportDialogStateHolder stateHolder = (app.settings.ImportDialogStateHolder) fifthProvider.get();
                    app.settings.ChannelEmitter channelEmitter = (app.settings.ChannelEmitter) sixthProvider.get();
                    return new app.exportimport.ImportViewModel(sortingHolder, mediaImporter, flowCollector, sourceSelector, stateHolder, channelEmitter);
                }
        }
    }
}
