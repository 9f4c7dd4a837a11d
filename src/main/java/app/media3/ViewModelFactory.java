/*
 * Dagger factory shared by three bindings: factoryId, fixed at construction, picks whether get
 * builds a StoryblocksRepository (0), an AudioFiltersViewModel (1) or, for any other id, an
 * ExportViewModel. Each get calls all thirteen providers in order, casts each result to the type
 * that position means for the chosen id and passes them to a new instance, so every call builds a
 * fresh object. The providers are untyped, so a wiring mistake shows only as a ClassCastException
 * when get runs.
 */
package app.media3;

import android.content.ContentResolver;
import android.content.Context;

import com.pelnodor.luma.data.cache.dao.StoryblocksInfoDao;
import com.pelnodor.luma.domain.entity.AppVersion;

import app.remote.api.AudioBlocksApi;
import app.remote.api.StoryblocksApi;
import app.audio.keyframes.AudioFilterAssetBuilder;
import app.audio.filters2.AudioFilterHelper;
import app.audio.filters2.AudioFiltersViewModel;
import app.media2.MediaInfoStore;
import app.shader.ShaderEntityConverter;
import app.repository.CleanupRepositoryContract;
import app.repository.CustomPresetsRepository;
import app.repository.FileSystemRepository;
import app.repository.MediaLibraryRepository;
import repository.PresetsRepository;
import app.repository.ResourceRepository;
import repo.SubscriptionRepo;
import app.settings.EventChannelEmitter;
import app.settings.ThrowableChannelEmitter;
import app.settings.MutableStateHolder;
import events.UpdateMusicEmitter;
import app.export.pipeline.ExportDestinationLoader;
import app.export.pipeline.ExportInteractor;
import app.playback.ProjectInteractor;
import app.mapping2.ValsaraMapper;
import result.ResourceManager;
import app.shader2.ShaderCreator;
import audio.thumb.AudioFilterThumbMapperHolder;
import audio.thumb.AudioFilterThumbModelMapper;
import audio.thumb.AudioFilterTypeTitles;
import preset.usecase.AddAudioFilterUseCase;
import preset.usecase.ApplyPresetUseCase;
import preset.usecase.LoadPresetsUseCase;
import preset.usecase.PresetInvokeUseCase;
import app.exportimport.ExportViewModel;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ViewModelFactory implements Factory {
    /**
     * No range check: 0 and 1 have their own branches, and every other value, negatives included,
     * goes to the ExportViewModel branch.
     */
    public final int factoryId;
    /**
     * Positional providers whose meaning depends on factoryId; first is the Context for id 0, a
     * ResourceManager for id 1 and the ShaderCreator otherwise.
     */
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final Provider seventh;
    public final Provider eighth;
    public final Provider ninth;
    public final Provider tenth;
    public final Provider eleventh;
    public final Provider twelfth;
    public final Provider thirteenth;

    public ViewModelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, int i) {
        this.factoryId = i;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
        this.fourth = provider4;
        this.fifth = provider5;
        this.sixth = provider6;
        this.seventh = provider7;
        this.eighth = provider8;
        this.ninth = provider9;
        this.tenth = provider10;
        this.eleventh = provider11;
        this.twelfth = provider12;
        this.thirteenth = provider13;
    }

    @Override
    public final Object get() {
        // In every branch the providers are resolved first to thirteenth before the constructor
        // runs, so a provider that throws stops the build with nothing created.
        switch (this.factoryId) {
            case 0:
                Context context = (Context) this.first.get();
                StoryblocksApi webApi = (StoryblocksApi) this.second.get();
                AudioBlocksApi audioBlocksApi = (AudioBlocksApi) this.third.get();
                StoryblocksInfoDao dao = (StoryblocksInfoDao) this.fourth.get();
                MediaLibraryRepository mediaLibraryRepository = (MediaLibraryRepository) this.fifth.get();
                TemplateRepository templateRepository = (TemplateRepository) this.sixth.get();
                ResourceRepository resourceRepository = (ResourceRepository) this.seventh.get();
                // This object is cast to SubscriptionRepo here and to StoryblocksViewModel when
                // passed on, so the eighth provider must supply something of both types or get
                // throws.
                SubscriptionRepo subscriptionRepo = (SubscriptionRepo) this.eighth.get();
                FileSystemRepository fileSystemRepository = (FileSystemRepository) this.ninth.get();
                MediaInfoStore mediaInfoStore = (MediaInfoStore) this.tenth.get();
                ValsaraMapper valsaraMapper = (ValsaraMapper) this.eleventh.get();
                ResourceManager resourceManager = (ResourceManager) this.twelfth.get();
                AppVersion appVersion = (AppVersion) this.thirteenth.get();
                // Constructor arguments follow provider order one to one; changing either order
                // without the other breaks the casts.
                return new StoryblocksRepository(context, webApi, audioBlocksApi, dao, mediaLibraryRepository, templateRepository, resourceRepository, (StoryblocksViewModel) subscriptionRepo, fileSystemRepository, mediaInfoStore, valsaraMapper, resourceManager, appVersion);
            case 1:
                // Id 1 reads its ResourceManager from the first provider, where id 0 reads one
                // from the twelfth and the default branch from the ninth.
                ResourceManager resourceManager2 = (ResourceManager) this.first.get();
                ProjectInteractor projectInteractor = (ProjectInteractor) this.second.get();
                AudioFilterHelper audioFilterHelper = (AudioFilterHelper) this.third.get();
                AudioFilterThumbModelMapper audioFilterThumbModelMapper = (AudioFilterThumbModelMapper) this.fourth.get();
                AudioFilterThumbMapperHolder audioFilterThumbMapperHolder = (AudioFilterThumbMapperHolder) this.fifth.get();
                LoadPresetsUseCase loadPresetsUseCase = (LoadPresetsUseCase) this.sixth.get();
                AudioFilterTypeTitles audioFilterTypeTitles = (AudioFilterTypeTitles) this.seventh.get();
                AudioFilterAssetBuilder audioFilterAssetBuilder = (AudioFilterAssetBuilder) this.eighth.get();
                AddAudioFilterUseCase addAudioFilterUseCase = (AddAudioFilterUseCase) this.ninth.get();
                ApplyPresetUseCase applyPresetUseCase = (ApplyPresetUseCase) this.tenth.get();
                PresetInvokeUseCase presetInvokeUseCase = (PresetInvokeUseCase) this.eleventh.get();
                UpdateMusicEmitter updateMusicEmitter = (UpdateMusicEmitter) this.twelfth.get();
                // The thirteenth provider must yield a ThrowableChannelEmitter here, the type the
                // default branch reads from the fifth.
                ThrowableChannelEmitter timelineEmitter = (ThrowableChannelEmitter) this.thirteenth.get();
                return new AudioFiltersViewModel(resourceManager2, projectInteractor, audioFilterHelper, audioFilterThumbModelMapper, audioFilterThumbMapperHolder, loadPresetsUseCase, audioFilterTypeTitles, audioFilterAssetBuilder, addAudioFilterUseCase, applyPresetUseCase, presetInvokeUseCase, updateMusicEmitter, timelineEmitter);
            default:
                // Any id but 0 and 1 lands here; ProjectInteractor comes from the twelfth
                // provider, where id 1 takes it from the second.
                ShaderCreator shaderCreator = (ShaderCreator) this.first.get();
                ShaderEntityConverter shaderEntityConverter = (ShaderEntityConverter) this.second.get();
                ExportInteractor exportInteractor = (ExportInteractor) this.third.get();
                ExportDestinationLoader exportDestinationLoader = (ExportDestinationLoader) this.fourth.get();
                ThrowableChannelEmitter eventEmitter = (ThrowableChannelEmitter) this.fifth.get();
                ContentResolver contentResolver = (ContentResolver) this.sixth.get();
                CleanupRepositoryContract cleanupRepositoryContract = (CleanupRepositoryContract) this.seventh.get();
                PresetsRepository presetsRepository = (PresetsRepository) this.eighth.get();
                ResourceManager resourceManager3 = (ResourceManager) this.ninth.get();
                MutableStateHolder exportViewModelState = (MutableStateHolder) this.tenth.get();
                EventChannelEmitter exportViewModelEventEmitter = (EventChannelEmitter) this.eleventh.get();
                ProjectInteractor projectInteractor2 = (ProjectInteractor) this.twelfth.get();
                CustomPresetsRepository customPresetsRepository = (CustomPresetsRepository) this.thirteenth.get();
                return new ExportViewModel(shaderCreator, shaderEntityConverter, exportInteractor, exportDestinationLoader, eventEmitter, contentResolver, cleanupRepositoryContract, presetsRepository, resourceManager3, exportViewModelState, exportViewModelEventEmitter, projectInteractor2, customPresetsRepository);
        }
    }
}
