/*
 * Dagger Factory that builds one of two objects from nine injected Providers, chosen by kind. With
 * kind 0, get builds a GalleryFoldersRepository; with any other kind it builds a PresetsExporter.
 * Both branches read the same nine Provider fields in field order, so each provider must supply
 * the type its position needs for the chosen kind. A mismatch shows up only as a
 * ClassCastException when get runs. Each call to get asks every provider again and constructs a
 * new object.
 */
package app.media3;

import android.content.Context;

import app.keyframes.VeldaDexKeyframesSchemeMapper;
import app.audio.keyframes.AudioFilterAssetBuilder;
import app.mapping2.ArchiveMapper;
import app.media2.MediaInfoStore;
import app.repository.FileSystemRepository;
import app.repository.MediaLibraryRepository;
import repository.ProjectSettingsRepository;
import app.repository.ResourceRepository;
import app.repository.StorageRepository;
import app.timeline.effects.TimelineEffectMapper;
import com.google.gson.Gson;
import com.pelnodor.luma.data.cache.dao.DeviceFilesDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactoryProvider implements Factory {
    /**
     * Chooses the branch in get: 0 selects GalleryFoldersRepository, and any other value, such as
     * 1 or -1, selects PresetsExporter.
     */
    public final int kind;
    public final Provider contextProvider;
    public final Provider gridProvider;
    public final Provider sortProvider;
    public final Provider mediaProvider;
    public final Provider fileProvider;
    public final Provider jsonProvider;
    public final Provider settingsProvider;
    public final Provider dbProvider;
    public final Provider daoProvider;

    /**
     * Arguments are stored by position, and the casts in get decide the types each one needs. For
     * example, the first provider must yield a Context for kind 0 but an ArchiveMapper for any
     * other kind.
     */
    public ServiceFactoryProvider(Provider context, Provider mediaGridRepository, Provider mediaViewSortPreferencesRepository, Provider lumaProjectMediaComposer, Provider androidZipManager, Provider videoLibrary, Provider mediaListSettingsRepository, Provider androidFileManager, Provider videoOrchestrator, int index) {
        this.kind = index;
        this.contextProvider = context;
        this.gridProvider = mediaGridRepository;
        this.sortProvider = mediaViewSortPreferencesRepository;
        this.mediaProvider = lumaProjectMediaComposer;
        this.fileProvider = androidZipManager;
        this.jsonProvider = videoLibrary;
        this.settingsProvider = mediaListSettingsRepository;
        this.dbProvider = androidFileManager;
        this.daoProvider = videoOrchestrator;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Provider daoProvider = this.daoProvider;
        Provider dbProvider = this.dbProvider;
        Provider libraryRepository = this.settingsProvider;
        Provider jsonProvider = this.jsonProvider;
        Provider videoTrimmer = this.fileProvider;
        Provider libraryImporter = this.mediaProvider;
        Provider sortProvider = this.sortProvider;
        Provider gridProvider = this.gridProvider;
        Provider contextProvider = this.contextProvider;
        switch (kind) {
            case 0:
                // Kind 0 casts the providers, in field order, to Context, ResourceRepository,
                // StorageRepository, MediaInfoStore, DeviceFilesDao, MediaLibraryRepository,
                // ProjectSettingsRepository, FileSystemRepository and StorageDaos.
                Context context = (Context) contextProvider.get();
                ResourceRepository resourceRepository = (ResourceRepository) gridProvider.get();
                StorageRepository storageRepository = (StorageRepository) sortProvider.get();
                MediaInfoStore mediaInfoStore = (MediaInfoStore) libraryImporter.get();
                DeviceFilesDao deviceFilesDao = (DeviceFilesDao) videoTrimmer.get();
                MediaLibraryRepository libraryRepositoryInstance = (MediaLibraryRepository) jsonProvider.get();
                ProjectSettingsRepository settingsRepository = (ProjectSettingsRepository) libraryRepository.get();
                FileSystemRepository systemRepository = (FileSystemRepository) dbProvider.get();
                // The daoProvider value is the StorageDaos bundle of three DAOs, passed as a
                // single constructor argument.
                StorageDaos storageDaos = (StorageDaos) daoProvider.get();
                return new GalleryFoldersRepository(context, resourceRepository, storageRepository, mediaInfoStore, deviceFilesDao, libraryRepositoryInstance, settingsRepository, systemRepository, storageDaos);
            default:
                // Other kinds read the same nine providers as ArchiveMapper, TimelineEffectMapper,
                // AudioFilterAssetBuilder, VeldaDexKeyframesSchemeMapper, three Gson instances,
                // Context and StorageRepository.
                ArchiveMapper archiveMapper = (ArchiveMapper) contextProvider.get();
                TimelineEffectMapper timelineEffectMapper = (TimelineEffectMapper) gridProvider.get();
                AudioFilterAssetBuilder filterAssetBuilder = (AudioFilterAssetBuilder) sortProvider.get();
                VeldaDexKeyframesSchemeMapper assetBuilder = (VeldaDexKeyframesSchemeMapper) libraryImporter.get();
                // The three Gson values come from fileProvider, jsonProvider and settingsProvider
                // and are passed on in that order. Swapping those providers changes which Gson
                // each PresetsExporter parameter receives.
                Gson videoFilterPresetGson = (Gson) videoTrimmer.get();
                Gson videoFilterPresetGson2 = (Gson) jsonProvider.get();
                Gson filterAssetGson = (Gson) libraryRepository.get();
                Context context2 = (Context) dbProvider.get();
                StorageRepository storageRepository2 = (StorageRepository) daoProvider.get();
                return new PresetsExporter(archiveMapper, timelineEffectMapper, filterAssetBuilder, assetBuilder, videoFilterPresetGson, videoFilterPresetGson2, filterAssetGson, context2, storageRepository2);
        }
    }
}
