/*
 * Dagger switching provider that turns one injected provider into one of thirty object types,
 * chosen by id. get() reads provider once and passes the cast result to the selected constructor,
 * so the provider's type has to match the case for that id. Nothing is cached: every get() call
 * builds a new object.
 */
package app.export.pipeline;

import android.content.Context;

import app.audio.resource.ResourceManagerHolder;
import app.error.ErrorMapper;
import app.filter.FilterConfig;
import app.player.mapping.PlayerVeldaDexMapper;
import app.filter.convert.FilterMapper;
import app.filter.convert.VideoFilterTimingMapper;
import app.importing.ImportSortingHolder;
import app.lut.LutPresetResolver;
import app.media.coroutine.ViewSortActions;
import app.player.mapping.AudioFilterMapper;
import app.player.mapping.AudioFilterMapperHolder;
import app.player.mapping.BandEQMapper;
import app.player.mapping.BandEQTypeMapper;
import app.presentation.StringResolver;
import app.repository.CustomPresetsRepository;
import domain.ExportDestinationRepository;
import app.repository.ImportSortingRepository;
import repository.PresetsRepository;
import app.repository.RepositoryHolder;
import result.ResourceManager;
import app.sync.RemoteConfigValueLoader;
import app.timeline2.TrackEditor2;
import audio.thumb.AudioFilterThumbMapperHolder;
import audio.thumb.AudioFilterThumbModelMapper;
import auth.signing.SigningKeyLoader;
import com.pelnodor.luma.domain.entity.AppVersion;
import permissions.PermissionSet;
import preset.usecase.AddAudioFilterUseCase;
import preset.usecase.AddVeldaDexFilterUseCase;
import preset.usecase.AddVideoFilterUseCase;
import preset.usecase.ApplyPresetUseCase;
import preset.usecase.DeletePresetUseCase;
import preset.usecase.LoadFavoritePresetsUseCase;
import preset.usecase.LoadPresetCategoriesUseCase;
import preset.usecase.LoadPresetsUseCase;
import preset.usecase.PresetInvokeSecondUseCase;
import preset.usecase.PresetInvokeThirdUseCase;
import preset.usecase.PresetInvokeUseCase;
import preset.usecase.RenamePresetUseCase;
import ui.VeldaDexItemFactory;
import ui.VeldaDexTitles;
import ui.shortcuts.ShortcutViewModel;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Switching provider that builds the single-dependency binding selected by {@code id}. */
public final class ServiceFactory implements Factory {

    /**
     * Fixed at construction, so one ServiceFactory instance always yields the same type.
     */
    public final int id;
    /**
     * The single dependency; its expected type varies by id, e.g. PresetsRepository for ids 2 to
     * 13 and ResourceManager for 21, 22, 27, 28 and the default.
     */
    public final Provider provider;

    /**
     * id is the last parameter; neither argument is checked here, so a null provider fails with
     * NullPointerException only when get() runs.
     */
    public ServiceFactory(Provider provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Ids 0 to 28 pick specific types; any other id, including negative ones, falls to the
        // default and builds VeldaDexItemFactory, so a mistyped id fails only at the cast, not at
        // the switch.
        switch (id) {
            // Builds the ExportDestinationLoader that ExportTypeFetchState and
            // ExportTypeSuspendState hold as their owner.
            case 0: return (Object) new ExportDestinationLoader((ExportDestinationRepository) provider.get());
            case 1: return (Object) new ImportSortingHolder((ImportSortingRepository) provider.get());
            // Twelve consecutive cases, 2 through 13, all take the same PresetsRepository type, so
            // an off-by-one id still casts cleanly and yields a different use case without any
            // error.
            case 2: return (Object) new PresetInvokeUseCase((PresetsRepository) provider.get());
            case 3: return (Object) new PresetInvokeSecondUseCase((PresetsRepository) provider.get());
            case 4: return (Object) new PresetInvokeThirdUseCase((PresetsRepository) provider.get());
            case 5: return (Object) new LoadPresetsUseCase((PresetsRepository) provider.get());
            case 6: return (Object) new LoadFavoritePresetsUseCase((PresetsRepository) provider.get());
            case 7: return (Object) new LoadPresetCategoriesUseCase((PresetsRepository) provider.get());
            case 8: return (Object) new ApplyPresetUseCase((PresetsRepository) provider.get());
            case 9: return (Object) new RenamePresetUseCase((PresetsRepository) provider.get());
            case 10: return (Object) new DeletePresetUseCase((PresetsRepository) provider.get());
            case 11: return (Object) new AddAudioFilterUseCase((PresetsRepository) provider.get());
            case 12: return (Object) new AddVeldaDexFilterUseCase((PresetsRepository) provider.get());
            case 13: return (Object) new AddVideoFilterUseCase((PresetsRepository) provider.get());
            case 14: return (Object) new ViewSortActions((RepositoryHolder) provider.get());
            case 15: return (Object) new TrackEditor2((AppVersion) provider.get());
            case 16: return (Object) new AudioFilterMapperHolder((AudioFilterMapper) provider.get());
            case 17: return (Object) new BandEQMapper((BandEQTypeMapper) provider.get());
            case 18: return (Object) new VideoFilterTimingMapper((FilterMapper) provider.get());
            case 19: return (Object) new LutPresetResolver((CustomPresetsRepository) provider.get());
            case 20: return (Object) new FilterConfig((PlayerVeldaDexMapper) provider.get());
            case 21: return (Object) new ResourceManagerHolder((ResourceManager) provider.get());
            case 22: return (Object) new ErrorMapper((ResourceManager) provider.get());
            case 23: return (Object) new SigningKeyLoader((RemoteConfigValueLoader) provider.get());
            // Case 24 is the only one fed an Android Context.
            case 24: return (Object) new PermissionSet((Context) provider.get());
            case 25: return (Object) new ShortcutViewModel((StringResolver) provider.get());
            // Case 26 consumes an AudioFilterThumbModelMapper, the type that case 27 builds from a
            // ResourceManager.
            case 26: return (Object) new AudioFilterThumbMapperHolder((AudioFilterThumbModelMapper) provider.get());
            case 27: return (Object) new AudioFilterThumbModelMapper((ResourceManager) provider.get());
            case 28: return (Object) new VeldaDexTitles((ResourceManager) provider.get());
            // Ids 21, 22, 27, 28 and this default all cast to ResourceManager, so an unknown id
            // whose provider supplies a ResourceManager builds VeldaDexItemFactory without any
            // error.
            default: return (Object) new VeldaDexItemFactory((ResourceManager) provider.get());
        }
    }
}
