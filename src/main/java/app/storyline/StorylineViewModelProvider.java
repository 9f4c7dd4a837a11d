/*
 * Dagger factory that assembles a StoryLineViewModel from injected providers. The constructor
 * stores twenty-one injected providers and creates one more itself, a ServiceFactory kept in the
 * serviceFactory field. Each get call asks every provider for a value in turn, casts each value to
 * the type the view model constructor expects and passes them all positionally, so every call
 * yields a new StoryLineViewModel. Whether dependencies are shared between those view models
 * depends on the providers, not on this class.
 */
package app.storyline;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import app.sync.ServiceFactory;
import app.flow.PlaybackEventSink;
import app.media2.MediaInfoStore;
import app.videofilter.VideoFilterUtils;
import app.continuation.MediaLibraryInteractor;
import channels.EventCollector;
import app.settings.ListChannelEmitter;
import app.player2.RecordingController;
import app.playback.ProjectInteractor;
import app.audio.filters2.AudioFilterHelper;
import app.obvidor.VeldaDexEffects;
import result.ResourceManager;
import app.analytics.AnalyticsRepository;
import app.repository.BackupProjectRepository;
import app.repository.CleanupRepositoryContract;
import app.repository.FileSystemRepository;
import app.mapping2.AudioTrackMapper;
import app.mapping2.ExtractorTypeMapper;
import permissions.PermissionSet;
import app.timeline2.CheckProjectState;
import app.timeline2.TrackEditor;
import app.timeline2.TrackOperationManager;

/**
 * Factory for [StoryLineViewModel]. Pulls 22 dependencies and
 * forwards them to the [StoryLineViewModel] constructor.
 */
public final class StorylineViewModelProvider implements Factory {
    /**
     * Typed as Provider but filled from the InstanceFactory constructor parameter; get casts its
     * value to Context.
     */
    public final Provider contextProvider;
    public final Provider resourceManagerProvider;
    public final Provider projectInteractorProvider;
    public final Provider mediaLibraryInteractorProvider;
    public final Provider cleanupRepositoryProvider;
    public final Provider backupProjectRepositoryProvider;
    public final Provider eventCollectorProvider;
    public final Provider videoFilterUtilsProvider;
    public final Provider audioFilterHelperProvider;
    public final Provider veldaDexEffectsProvider;
    public final Provider recordingControllerProvider;
    public final Provider playbackEventSinkProvider;
    public final Provider mediaInfoStoreProvider;
    public final Provider listChannelEmitterProvider;
    public final Provider audioTrackMapperProvider;
    /**
     * The one field not passed in: the constructor fills it with a ServiceFactory it creates, and
     * get casts that factory's result to ExtractorTypeMapper.
     */
    public final Provider serviceFactory;
    public final Provider analyticsRepositoryProvider;
    public final Provider fileSystemRepositoryProvider;
    public final Provider permissionSetProvider;
    public final Provider trackOperationManagerProvider;
    public final Provider trackEditorProvider;
    public final Provider checkProjectStateProvider;

    /**
     * The audioTrackMapperProvider parameter is a dagger Provider and is stored in a Provider field,
     * and there are 21 parameters for 22 fields.
     */
    public StorylineViewModelProvider(InstanceFactory contextProvider, Provider resourceManagerProvider,
            Provider projectInteractorProvider, Provider mediaLibraryInteractorProvider,
            Provider cleanupRepositoryProvider, Provider backupProjectRepositoryProvider,
            Provider eventCollectorProvider, Provider videoFilterUtilsProvider,
            Provider audioFilterHelperProvider, Provider veldaDexEffectsProvider,
            Provider recordingControllerProvider, Provider playbackEventSinkProvider,
            Provider mediaInfoStoreProvider, Provider listChannelEmitterProvider,
            dagger.internal.Provider audioTrackMapperProvider, Provider analyticsRepositoryProvider,
            Provider fileSystemRepositoryProvider, Provider permissionSetProvider,
            Provider trackOperationManagerProvider, Provider trackEditorProvider,
            Provider checkProjectStateProvider) {
        // The ServiceFactory is made before any field is assigned, and each instance of this
        // factory gets its own.
        ServiceFactory serviceFactory = new ServiceFactory(6);
        // Parameters are stored as given. None is checked for null here, so a null provider only
        // fails later, with a NullPointerException inside get.
        this.contextProvider = contextProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.projectInteractorProvider = projectInteractorProvider;
        this.mediaLibraryInteractorProvider = mediaLibraryInteractorProvider;
        this.cleanupRepositoryProvider = cleanupRepositoryProvider;
        this.backupProjectRepositoryProvider = backupProjectRepositoryProvider;
        this.eventCollectorProvider = eventCollectorProvider;
        this.videoFilterUtilsProvider = videoFilterUtilsProvider;
        this.audioFilterHelperProvider = audioFilterHelperProvider;
        this.veldaDexEffectsProvider = veldaDexEffectsProvider;
        this.recordingControllerProvider = recordingControllerProvider;
        this.playbackEventSinkProvider = playbackEventSinkProvider;
        this.mediaInfoStoreProvider = mediaInfoStoreProvider;
        this.listChannelEmitterProvider = listChannelEmitterProvider;
        // Filled from the dagger.internal.Provider parameter, the only constructor parameter of
        // that type; get casts its result to AudioTrackMapper.
        this.audioTrackMapperProvider = audioTrackMapperProvider;
        this.serviceFactory = serviceFactory;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
        this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
        this.permissionSetProvider = permissionSetProvider;
        this.trackOperationManagerProvider = trackOperationManagerProvider;
        this.trackEditorProvider = trackEditorProvider;
        this.checkProjectStateProvider = checkProjectStateProvider;
    }

    /**
     * Returns the new view model typed as Object, as the raw Factory interface requires.
     */
    @Override
    public final Object get() {
        // Providers are read in the same order as the StoryLineViewModel constructor's parameters.
        // If any get call throws, the view model is never built and the values already obtained go
        // unused.
        Context context = (Context) this.contextProvider.get();
        ResourceManager resourceManager = (ResourceManager) this.resourceManagerProvider.get();
        ProjectInteractor projectInteractor = (ProjectInteractor) this.projectInteractorProvider.get();
        MediaLibraryInteractor mediaLibraryInteractor = (MediaLibraryInteractor) this.mediaLibraryInteractorProvider.get();
        CleanupRepositoryContract cleanupRepositoryContract = (CleanupRepositoryContract) this.cleanupRepositoryProvider.get();
        BackupProjectRepository backupProjectRepository = (BackupProjectRepository) this.backupProjectRepositoryProvider.get();
        EventCollector eventCollector = (EventCollector) this.eventCollectorProvider.get();
        VideoFilterUtils videoFilterUtils = (VideoFilterUtils) this.videoFilterUtilsProvider.get();
        AudioFilterHelper audioFilterHelper = (AudioFilterHelper) this.audioFilterHelperProvider.get();
        VeldaDexEffects veldaDexEffects = (VeldaDexEffects) this.veldaDexEffectsProvider.get();
        RecordingController recordingController = (RecordingController) this.recordingControllerProvider.get();
        PlaybackEventSink playbackEventSink = (PlaybackEventSink) this.playbackEventSinkProvider.get();
        MediaInfoStore mediaInfoStore = (MediaInfoStore) this.mediaInfoStoreProvider.get();
        ListChannelEmitter listChannelEmitter = (ListChannelEmitter) this.listChannelEmitterProvider.get();
        AudioTrackMapper audioTrackMapper = (AudioTrackMapper) this.audioTrackMapperProvider.get();
        // The ServiceFactory built in the constructor supplies the ExtractorTypeMapper; if its
        // result has another type, this cast throws ClassCastException.
        ExtractorTypeMapper extractorTypeMapper = (ExtractorTypeMapper) this.serviceFactory.get();
        AnalyticsRepository analyticsRepository = (AnalyticsRepository) this.analyticsRepositoryProvider.get();
        FileSystemRepository fileSystemRepository = (FileSystemRepository) this.fileSystemRepositoryProvider.get();
        PermissionSet permissionSet = (PermissionSet) this.permissionSetProvider.get();
        TrackOperationManager trackOperationManager = (TrackOperationManager) this.trackOperationManagerProvider.get();
        TrackEditor trackEditor = (TrackEditor) this.trackEditorProvider.get();
        // checkProjectState is the last value read, so an exception from any earlier provider
        // means this provider is never queried.
        CheckProjectState checkProjectState = (CheckProjectState) this.checkProjectStateProvider.get();
        // The arguments are positional, so adding or reordering a view model dependency needs the
        // same change in the fields, the constructor and this call. The compiler catches arguments
        // in the wrong positions only where their types differ.
        return new StoryLineViewModel(context, resourceManager, projectInteractor,
                mediaLibraryInteractor, cleanupRepositoryContract, backupProjectRepository,
                eventCollector, videoFilterUtils, audioFilterHelper, veldaDexEffects,
                recordingController, playbackEventSink, mediaInfoStore, listChannelEmitter,
                audioTrackMapper, extractorTypeMapper, analyticsRepository,
                fileSystemRepository, permissionSet, trackOperationManager, trackEditor,
                checkProjectState);
    }
}
