/*
 * Hands out, as one injection factory, eleven different components, choosing which one by an
 * integer kind fixed at construction. Each instance keeps four providers. get() pulls one value
 * from each provider, casts it to the type the chosen constructor expects and passes the four on
 * in slot order. What each provider slot carries therefore depends only on kind, so whatever
 * creates a factory must pair the kind with providers of the matching types.
 */
package app.license;

import android.content.Context;

import app.async.Validator;

import app.bytebot.LicenseServiceProvider;
import app.bytebot.LicenseStorageProvider;

import app.importing.ProjectImporter;

import app.media2.MediaInfoReader;
import app.media2.MediaInfoStore;
import app.media2.MediaStoreProvider;

import app.media3.ExportManager;
import app.media3.MediaAssetFinder;
import app.media3.MediaLibraryRepositoryImpl;
import app.media3.ProxyRenderedVideoRepository;
import app.media3.ScoringDataLoader;
import app.media3.TemplateRepository;
import app.media3.TitleShapesStore;

import app.export3.VideoExportUseCase;

import app.mapping2.ExtractorTypeMapper;
import app.mapping2.TitleShapeMapper;

import app.player.mapping.AudioFilterMapperHolder;

import app.preview2.EffectMapper;
import app.preview2.TimelineMapper;

import app.shader.ShaderEntityConverter;

import app.sync.ProxyRenderedRepository;

import app.timeline2.CheckProjectState;
import app.timeline2.TrackAssetEditor;
import app.timeline2.TrackOperationManager;

import app.filter.convert.VideoFilterTimingMapper;

import app.export2.Exporter;

import app.filters.FilterPipeline;

import app.repository.ArchiveRepository;
import image.decode.BitmapResolver;
import app.repository.CleanupRepositoryContract;
import app.repository.FileSystemRepository;
import app.repository.MediaLibraryRepository;
import app.repository.ProjectRepository;
import app.repository.StorageRepository;

import app.speed.PlayerSpeedEffectMapper;

import com.pelnodor.luma.data.cache.converter.ShapePathConverter;
import com.pelnodor.luma.data.cache.dao.MediaLibraryDao;
import com.pelnodor.luma.data.cache.dao.TitlesShapesDao;
import com.pelnodor.luma.domain.entity.AppVersion;
import com.pelnodor.luma.domain.entity.ChromeOSDevice;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ComponentFactory implements Factory {
    /**
     * Second slot: it feeds the second constructor parameter of whichever component is built, for
     * example a LicenseStorageProvider for kind 0 or a MediaLibraryDao for kind 3.
     */
    public final Provider $AudioEffect;
    /**
     * Fourth slot: it feeds the last constructor parameter, for example the TemplateRepository for
     * kind 0 or the Exporter for the default case.
     */
    public final Provider $AudioFilterMapper;
    /**
     * Third slot: it feeds the third constructor parameter, for example the Validator for kind 0
     * or a ChromeOSDevice for kind 1.
     */
    public final Provider $TimelineExporter;
    /**
     * First slot: despite its name, it carries a Context for kinds 1 and 6 and for the default
     * case, and a LicenseServiceProvider for kind 0.
     */
    public final Provider $Timeout;
    /**
     * Chooses the branch of get(); values 0 to 9 have their own case and every other value falls
     * to the default.
     */
    public final int kind;

    /**
     * Providers are taken in slot order (provider to $Timeout, provider2 to $AudioEffect,
     * provider3 to $TimelineExporter, provider4 to $AudioFilterMapper), which is not the order the
     * fields are declared in, so callers must follow the parameter order.
     */
    public ComponentFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.kind = i;
        this.$Timeout = provider;
        this.$AudioEffect = provider2;
        this.$TimelineExporter = provider3;
        this.$AudioFilterMapper = provider4;
    }

    // Builds the component selected by kind from the four providers.
    @Override
    public final Object get() {
        // No provider is touched until a branch runs, and each call asks all four providers again,
        // so every call builds a new component object. A provider that returns the wrong type
        // surfaces here as a ClassCastException.
        switch (this.kind) {
            case 0:
                LicenseServiceProvider licenseServiceProvider = (LicenseServiceProvider) this.$Timeout.get();
                LicenseStorageProvider licenseStorageProvider = (LicenseStorageProvider) this.$AudioEffect.get();
                Validator validator = (Validator) this.$TimelineExporter.get();
                TemplateRepository templateRepository = (TemplateRepository) this.$AudioFilterMapper.get();
                // ByteBotCoordinator null-checks all four arguments and builds its own scope on
                // Dispatchers.IO with a new job, so each kind 0 call yields a coordinator with a
                // separate scope.
                return new ByteBotCoordinator(licenseServiceProvider, licenseStorageProvider, validator, templateRepository);
            case 1:
                Context context = (Context) this.$Timeout.get();
                StorageRepository storageRepository = (StorageRepository) this.$AudioEffect.get();
                ChromeOSDevice chromeOSDevice = (ChromeOSDevice) this.$TimelineExporter.get();
                ExtractorTypeMapper extractorTypeMapper = (ExtractorTypeMapper) this.$AudioFilterMapper.get();
                return new MediaInfoReader(context, storageRepository, chromeOSDevice, extractorTypeMapper);
            case 2:
                // StorageRepository moves between slots from kind to kind: kind 1 takes it from
                // the second slot, this kind from the first, kind 3 from the third, and kinds 4
                // and 7 from the fourth.
                StorageRepository storageRepository2 = (StorageRepository) this.$Timeout.get();
                ArchiveRepository archiveRepository = (ArchiveRepository) this.$AudioEffect.get();
                CleanupRepositoryContract cleanupRepositoryContract = (CleanupRepositoryContract) this.$TimelineExporter.get();
                ScoringDataLoader scoringDataLoader = (ScoringDataLoader) this.$AudioFilterMapper.get();
                return new ExportManager(storageRepository2, archiveRepository, cleanupRepositoryContract, scoringDataLoader);
            case 3:
                MediaInfoStore mediaInfoStore = (MediaInfoStore) this.$Timeout.get();
                MediaLibraryDao mediaLibraryDao = (MediaLibraryDao) this.$AudioEffect.get();
                StorageRepository storageRepository3 = (StorageRepository) this.$TimelineExporter.get();
                MediaStoreProvider mediaStoreProvider = (MediaStoreProvider) this.$AudioFilterMapper.get();
                return new MediaLibraryRepositoryImpl(mediaInfoStore, mediaLibraryDao, storageRepository3, mediaStoreProvider);
            case 4:
                // The same ProjectRepository type appears in the second slot here, the first in
                // kind 5 and the third in kind 7.
                ProxyRenderedRepository proxyRenderedRepository = (ProxyRenderedRepository) this.$Timeout.get();
                ProjectRepository projectRepository = (ProjectRepository) this.$AudioEffect.get();
                FileSystemRepository fileSystemRepository = (FileSystemRepository) this.$TimelineExporter.get();
                StorageRepository storageRepository4 = (StorageRepository) this.$AudioFilterMapper.get();
                return new ProxyRenderedVideoRepository(proxyRenderedRepository, projectRepository, fileSystemRepository, storageRepository4);
            case 5:
                ProjectRepository projectRepository2 = (ProjectRepository) this.$Timeout.get();
                MediaLibraryRepository mediaLibraryRepository = (MediaLibraryRepository) this.$AudioEffect.get();
                MediaInfoStore mediaInfoStore2 = (MediaInfoStore) this.$TimelineExporter.get();
                BitmapResolver bitmapResolver = (BitmapResolver) this.$AudioFilterMapper.get();
                return new MediaAssetFinder(projectRepository2, mediaLibraryRepository, mediaInfoStore2, bitmapResolver);
            case 6:
                Context context2 = (Context) this.$Timeout.get();
                TitlesShapesDao titlesShapesDao = (TitlesShapesDao) this.$AudioEffect.get();
                TitleShapeMapper titleShapeMapper = (TitleShapeMapper) this.$TimelineExporter.get();
                ShapePathConverter shapePathConverter = (ShapePathConverter) this.$AudioFilterMapper.get();
                return new TitleShapesStore(context2, titlesShapesDao, titleShapeMapper, shapePathConverter);
            case 7:
                FileSystemRepository fileSystemRepository2 = (FileSystemRepository) this.$Timeout.get();
                ArchiveRepository archiveRepository2 = (ArchiveRepository) this.$AudioEffect.get();
                ProjectRepository projectRepository3 = (ProjectRepository) this.$TimelineExporter.get();
                StorageRepository storageRepository5 = (StorageRepository) this.$AudioFilterMapper.get();
                return new ProjectImporter(fileSystemRepository2, archiveRepository2, projectRepository3, storageRepository5);
            case 8:
                // This kind mixes an AppVersion value with three collaborators, all taken in slot
                // order like the rest.
                AppVersion appVersion = (AppVersion) this.$Timeout.get();
                TrackOperationManager trackOperationManager = (TrackOperationManager) this.$AudioEffect.get();
                CheckProjectState checkProjectState = (CheckProjectState) this.$TimelineExporter.get();
                CleanupRepositoryContract cleanupRepositoryContract2 = (CleanupRepositoryContract) this.$AudioFilterMapper.get();
                return new TrackAssetEditor(appVersion, trackOperationManager, checkProjectState, cleanupRepositoryContract2);
            case 9:
                // Four mappers and a filter pipeline meet here; the EffectMapper gets them in the
                // order speed, video timing, audio holder, pipeline.
                PlayerSpeedEffectMapper speedEffectMapper = (PlayerSpeedEffectMapper) this.$Timeout.get();
                VideoFilterTimingMapper videoFilterTimingMapper = (VideoFilterTimingMapper) this.$AudioEffect.get();
                AudioFilterMapperHolder audioFilterMapperHolder = (AudioFilterMapperHolder) this.$TimelineExporter.get();
                FilterPipeline filterPipeline = (FilterPipeline) this.$AudioFilterMapper.get();
                return new EffectMapper(speedEffectMapper, videoFilterTimingMapper, audioFilterMapperHolder, filterPipeline);
            default:
                // Any kind outside 0 to 9, such as 10 or -1, lands here and builds a
                // VideoExportUseCase, or fails with ClassCastException if the providers carry
                // other types.
                Context context3 = (Context) this.$Timeout.get();
                TimelineMapper timelineMapper = (TimelineMapper) this.$AudioEffect.get();
                ShaderEntityConverter shaderEntityConverter = (ShaderEntityConverter) this.$TimelineExporter.get();
                Exporter exporter = (Exporter) this.$AudioFilterMapper.get();
                return new VideoExportUseCase(context3, timelineMapper, shaderEntityConverter, exporter);
        }
    }
}
