/*
 * Dagger switching provider that builds one of two objects from the same twenty-five injected
 * providers: id 0 builds an ExportInteractor and any other id builds a VeldaDexViewModel. Each
 * provider field is positional, so what it must supply depends on id. get() calls every field's
 * get() once, left to right, before running the chosen constructor. It holds no cache, so each
 * call to get() constructs a new instance.
 */
package app.export.pipeline;

import app.keyframes.VeldaDexKeyframesSchemeMapper;
import app.player.mapping2.BlendModeMapper;
import app.effects.state.EffectProcessor;
import app.player.mapping.PlayerSizePositionMapMapper;
import app.player.mapping.PlayerVeldaDexMapper;
import app.player.mapping.PlayerSizePositionTypeMapper;
import app.frame.ThumbnailGrabber;
import app.veldadex.VeldaDexMapper;
import app.obvidor.VeldaDexEffects;
import app.obvidor.VeldaDexViewModel;
import app.mapping2.ExtractorTypeMapper;
import app.playback.ProjectInteractor;
import app.player.events2.ThumbnailLoader;
import app.analytics.AnalyticsRepository;
import app.repository.ArchiveProjectRepository;
import image.decode.BitmapResolver;
import app.repository.BoxRepository;
import app.media3.VimeoRepository;
import app.repository.ClaimSubmitter;
import app.repository.YoutubeRepository;
import app.repository.ClaimantRepository;
import app.repository.CleanupRepositoryContract;
import app.repository.LutRepository;
import app.repository.DropboxRepository;
import app.repository.MediaSourceRepository;
import app.repository.FileSystemRepository;
import app.repository.GoogleDriveRepository;
import app.repository.GooglePhotosRepository;
import app.repository.MediaCompositionRepository;
import app.repository.MediaLibraryRepository;
import app.repository.MovieSettingsRepository;
import app.repository.OneDriveRepository;
import repository.PresetsRepository;
import app.repository.ProjectRepository;
import app.repository.ResourceRepository;
import app.repository.StoryBlocksRepository;
import app.repository.TitlesRepository;
import result.ResourceManager;
import app.settings.ChannelEmitter;
import kotlinx.coroutines.flow.FlowCollector;
import app.shader2.ShaderCreator;
import app.media3.CompletedExportRecorder;
import app.media3.DataStoreHolder;
import app.media3.ScoringDataLoader;
import preset.usecase.AddVeldaDexFilterUseCase;
import preset.usecase.LoadFavoritePresetsUseCase;
import preset.usecase.PresetInvokeSecondUseCase;
import preset.usecase.RenamePresetUseCase;
import ui.BlendModeLabels;
import ui.VeldaDexItemFactory;
import ui.VeldaDexTitles;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Switching provider that builds the multi-dependency binding selected by {@code id}. */
public final class ComponentFactory implements Factory {

    /**
     * Selects the constructor get() runs; it is final, so one factory instance always builds the
     * same type.
     */
    public final int id;
    /**
     * Like every Provider field below, its meaning is positional: client yields a
     * ResourceRepository when id is 0 and a ResourceManager otherwise, so both constructors must
     * keep taking their arguments in this field order.
     */
    public final Provider client;
    /**
     * config is cast to FileSystemRepository for id 0 and to ShaderCreator otherwise; a provider
     * of the wrong type fails with ClassCastException inside get(), not when the factory is built.
     */
    public final Provider config;
    public final Provider storage;
    public final Provider network;
    public final Provider auth;
    public final Provider media;
    public final Provider mediaStore;
    public final Provider cache;
    public final Provider file;
    public final Provider database;
    public final Provider sync;
    public final Provider exporter;
    public final Provider render;
    public final Provider session;
    public final Provider preference;
    public final Provider schedule;
    public final Provider task;
    public final Provider report;
    public final Provider dispatcher;
    public final Provider license;
    public final Provider event;
    public final Provider worker;
    public final Provider remote;
    public final Provider timeline;
    /**
     * project is the last positional slot: DataStoreHolder for id 0, FlowCollector for the default
     * branch.
     */
    public final Provider project;

    /**
     * Providers arrive in slot order with id last, but id is stored first; the assignment order
     * has no effect. No argument is checked for null, so a null provider only shows up as a
     * NullPointerException when get() reaches its slot.
     */
    public ComponentFactory(Provider client, Provider config, Provider storage, Provider network,
                     Provider auth, Provider media, Provider mediaStore, Provider cache,
                     Provider file, Provider database, Provider sync, Provider exporter,
                     Provider render, Provider session, Provider preference, Provider schedule,
                     Provider task, Provider report, Provider dispatcher, Provider license,
                     Provider event, Provider worker, Provider remote, Provider timeline,
                     Provider project, int id) {
        this.id = id;
        this.client = client;
        this.config = config;
        this.storage = storage;
        this.network = network;
        this.auth = auth;
        this.media = media;
        this.mediaStore = mediaStore;
        this.cache = cache;
        this.file = file;
        this.database = database;
        this.sync = sync;
        this.exporter = exporter;
        this.render = render;
        this.session = session;
        this.preference = preference;
        this.schedule = schedule;
        this.task = task;
        this.report = report;
        this.dispatcher = dispatcher;
        this.license = license;
        this.event = event;
        this.worker = worker;
        this.remote = remote;
        this.timeline = timeline;
        this.project = project;
    }

    /**
     * Every provider's get() runs on each call, because Java evaluates constructor arguments left
     * to right, from client through project; nothing is reused between calls.
     */
    @Override
    public final Object get() {
        // Only 0 is matched; every other id, negative or large, builds VeldaDexViewModel, so
        // wiring depends on passing exactly 0 for the interactor.
        switch (id) {
            // Slot by slot for id 0: client to ResourceRepository, auth to GoogleDriveRepository,
            // exporter to CompletedExportRecorder, dispatcher to PresetsRepository, project to
            // DataStoreHolder; all twenty-five slots are read.
            case 0: return (Object) new ExportInteractor(
                (ResourceRepository) client.get(),
                (FileSystemRepository) config.get(),
                (MediaLibraryRepository) storage.get(),
                (MediaCompositionRepository) network.get(),
                (GoogleDriveRepository) auth.get(),
                (GooglePhotosRepository) media.get(),
                (DropboxRepository) mediaStore.get(),
                (OneDriveRepository) cache.get(),
                (BoxRepository) file.get(),
                (VimeoRepository) database.get(),
                (YoutubeRepository) sync.get(),
                (CompletedExportRecorder) exporter.get(),
                (ArchiveProjectRepository) render.get(),
                (MediaSourceRepository) session.get(),
                (ProjectRepository) preference.get(),
                (TitlesRepository) schedule.get(),
                (ClaimSubmitter) task.get(),
                (ClaimantRepository) report.get(),
                (PresetsRepository) dispatcher.get(),
                (ScoringDataLoader) license.get(),
                (AnalyticsRepository) event.get(),
                (LutRepository) worker.get(),
                (MovieSettingsRepository) remote.get(),
                (StoryBlocksRepository) timeline.get(),
                (DataStoreHolder) project.get());
            // The same slots feed the view model: storage becomes ProjectInteractor here but
            // MediaLibraryRepository for id 0, and dispatcher becomes VeldaDexMapper instead of
            // PresetsRepository.
            default: return (Object) new VeldaDexViewModel(
                (ResourceManager) client.get(),
                (ShaderCreator) config.get(),
                (ProjectInteractor) storage.get(),
                (CleanupRepositoryContract) network.get(),
                (VeldaDexEffects) auth.get(),
                (PlayerSizePositionTypeMapper) media.get(),
                (PlayerSizePositionMapMapper) mediaStore.get(),
                (ExtractorTypeMapper) cache.get(),
                (BitmapResolver) file.get(),
                (EffectProcessor) database.get(),
                (ThumbnailLoader) sync.get(),
                (ThumbnailGrabber) exporter.get(),
                (LoadFavoritePresetsUseCase) render.get(),
                (VeldaDexItemFactory) session.get(),
                (VeldaDexTitles) preference.get(),
                (BlendModeLabels) schedule.get(),
                (PlayerVeldaDexMapper) task.get(),
                (BlendModeMapper) report.get(),
                (VeldaDexMapper) dispatcher.get(),
                (VeldaDexKeyframesSchemeMapper) license.get(),
                (AddVeldaDexFilterUseCase) event.get(),
                (RenamePresetUseCase) worker.get(),
                (PresetInvokeSecondUseCase) remote.get(),
                (ChannelEmitter) timeline.get(),
                (FlowCollector) project.get());
        }
    }
}
