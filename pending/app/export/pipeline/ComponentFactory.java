package app.export.pipeline;

import app.asset.VeldaDexAssetBuilder;
import app.player.mapping2.BlendModeMapper;
import app.effects.state.EffectProcessor;
import app.filter.FilterChain;
import app.filter.FilterOptions;
import app.filter.FilterSource;
import app.frame.ThumbnailGrabber;
import app.veldadex.VeldaDexMapper;
import app.obvidor.VeldaDexEffects;
import app.obvidor.VeldaDexViewModel;
import app.mapping2.ExtractorTypeMapper;
import app.playback.ProjectInteractor;
import app.player.events2.ThumbnailLoader;
import app.repository.AnalyticsRepository;
import app.repository.ArchiveRepository;
import app.repository.BitmapResolver;
import app.repository.BoxRepository;
import app.repository.ClaimStorage;
import app.repository.ClaimSubmitter;
import app.repository.ClaimSyncer;
import app.repository.ClaimantRepository;
import app.repository.CleanupRepositoryContract;
import app.repository.CustomPresetsRepository;
import app.repository.DropboxRepository;
import app.repository.FileRepository;
import app.repository.FileSystemRepository;
import app.repository.GoogleDriveRepository;
import app.repository.GooglePhotosRepository;
import app.repository.MediaCompositionRepository;
import app.repository.MediaLibraryRepository;
import app.repository.MovieSettingsRepository;
import app.repository.OneDriveRepository;
import app.repository.PresetsRepository;
import app.repository.ProjectRepository;
import app.repository.ResourceRepository;
import app.repository.StoryblocksRepository;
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

/** Switching provider that builds the multi-dependency binding selected by {@code id}. */
public final class ComponentFactory implements zk.b_2 {

    public final int id;
    public final al.a_2 client;
    public final al.a_2 config;
    public final al.a_2 storage;
    public final al.a_2 network;
    public final al.a_2 auth;
    public final al.a_2 media;
    public final al.a_2 mediaStore;
    public final al.a_2 cache;
    public final al.a_2 file;
    public final al.a_2 database;
    public final al.a_2 sync;
    public final al.a_2 exporter;
    public final al.a_2 render;
    public final al.a_2 session;
    public final al.a_2 preference;
    public final al.a_2 schedule;
    public final al.a_2 task;
    public final al.a_2 report;
    public final al.a_2 dispatcher;
    public final al.a_2 license;
    public final al.a_2 event;
    public final al.a_2 worker;
    public final al.a_2 remote;
    public final al.a_2 timeline;
    public final al.a_2 project;

    public ComponentFactory(al.a_2 client, al.a_2 config, al.a_2 storage, al.a_2 network,
                     al.a_2 auth, al.a_2 media, al.a_2 mediaStore, al.a_2 cache,
                     al.a_2 file, al.a_2 database, al.a_2 sync, al.a_2 exporter,
                     al.a_2 render, al.a_2 session, al.a_2 preference, al.a_2 schedule,
                     al.a_2 task, al.a_2 report, al.a_2 dispatcher, al.a_2 license,
                     al.a_2 event, al.a_2 worker, al.a_2 remote, al.a_2 timeline,
                     al.a_2 project, int id) {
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
     * Each provider must return the type cast for the chosen id; the same field feeds different
     * types across the two branches, for example client yields a ResourceRepository for id 0 but a
     * ResourceManager otherwise.
     */
    @Override
    public final Object get() {
        // Only 0 is matched; every other id, negative or large, builds VeldaDexViewModel, so
        // wiring depends on passing exactly 0 for the interactor.
        switch (id) {
            // Arguments are read in field order, so the constructor parameter order must match the
            // field-to-type pairing listed here; swapping two fields of different types fails only
            // at runtime with a ClassCastException.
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
                (ClaimStorage) database.get(),
                (ClaimSyncer) sync.get(),
                (CompletedExportRecorder) exporter.get(),
                (ArchiveRepository) render.get(),
                (FileRepository) session.get(),
                (ProjectRepository) preference.get(),
                (TitlesRepository) schedule.get(),
                (ClaimSubmitter) task.get(),
                (ClaimantRepository) report.get(),
                (PresetsRepository) dispatcher.get(),
                (ScoringDataLoader) license.get(),
                (AnalyticsRepository) event.get(),
                (CustomPresetsRepository) worker.get(),
                (MovieSettingsRepository) remote.get(),
                (StoryblocksRepository) timeline.get(),
                (DataStoreHolder) project.get());
            // The same 25 fields supply this constructor in the same order; adding a dependency to
            // either type means adding a field and constructor parameter shared by both branches.
            default: return (Object) new VeldaDexViewModel(
                (ResourceManager) client.get(),
                (ShaderCreator) config.get(),
                (ProjectInteractor) storage.get(),
                (CleanupRepositoryContract) network.get(),
                (VeldaDexEffects) auth.get(),
                (FilterSource) media.get(),
                (FilterChain) mediaStore.get(),
                (ExtractorTypeMapper) cache.get(),
                (BitmapResolver) file.get(),
                (EffectProcessor) database.get(),
                (ThumbnailLoader) sync.get(),
                (ThumbnailGrabber) exporter.get(),
                (LoadFavoritePresetsUseCase) render.get(),
                (VeldaDexItemFactory) session.get(),
                (VeldaDexTitles) preference.get(),
                (BlendModeLabels) schedule.get(),
                (FilterOptions) task.get(),
                (BlendModeMapper) report.get(),
                (VeldaDexMapper) dispatcher.get(),
                (VeldaDexAssetBuilder) license.get(),
                (AddVeldaDexFilterUseCase) event.get(),
                (RenamePresetUseCase) worker.get(),
                (PresetInvokeSecondUseCase) remote.get(),
                (ChannelEmitter) timeline.get(),
                (FlowCollector) project.get());
        }
    }
}
