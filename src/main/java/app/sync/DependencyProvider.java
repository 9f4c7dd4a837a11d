/*
 * Dagger factory that uses a fixed selector to build one of fifteen object kinds from three
 * injected providers. get switches on the selector and calls the three providers' get in the order
 * first, second, third. It casts each result to the type that case needs and passes them to a new
 * instance. Each call of get builds a new object; nothing is cached here.
 */
package app.sync;

import android.content.Context;
import app.cache.AssetMapperHolder;
import app.cache.LumaProjectMapper;
import app.cache.MarkerMapper;
import app.importing.ImportSourceSelector;
import app.media2.MediaInfoStore;
import app.media3.CompletedExportRecorder;
import app.media3.StorageDaos;
import app.media3.TitleRepositoryImpl;
import app.media3.TitleStyleRepository;
import app.mapping2.TitleMapper;
import app.mapping2.TitleStyleMapper;
import app.player.mapping.AudioFilterMapper;
import app.player.mapping.BandEQMapper;
import app.player.mapping.ChannelsTypeMapper;
import app.player.mapping.DuckingTypeMapper;
import app.player.mapping2.BlendModeMapper;
import app.player.mapping2.FitModeMapper;
import app.player.mapping2.PlayerMapperSet;
import app.player.mapping2.RotateModeMapper;
import app.remote.api.BoxApi;
import app.remote.api.MicrosoftGraphApi;
import auth.BoxAuthenticator;
import auth.GoogleDriveAuthenticator;
import auth.GooglePhotosAuthenticator;
import auth.YoutubeAuthenticator;
import com.google.gson.Gson;
import com.pelnodor.luma.data.cache.dao.CompletedExportsDao;
import com.pelnodor.luma.data.cache.dao.DeviceFilesDao;
import com.pelnodor.luma.data.cache.dao.LumaProjectDao;
import com.pelnodor.luma.data.cache.dao.MediaLibraryDao;
import com.pelnodor.luma.data.cache.dao.SavedExportStateDao;
import com.pelnodor.luma.data.cache.dao.StoryblocksInfoDao;
import com.pelnodor.luma.data.cache.dao.TitleDao;
import com.pelnodor.luma.data.cache.dao.TitleStylesDao;
import com.pelnodor.luma.data.cache.datasource.IBoxTokensDataSource;
import com.pelnodor.luma.data.cache.datasource.IGoogleDriveTokensDataSource;
import com.pelnodor.luma.data.cache.datasource.IGooglePhotosTokensDataSource;
import com.pelnodor.luma.data.cache.datasource.IOneDriveTokensDataSource;
import com.pelnodor.luma.data.cache.datasource.IYoutubeTokensDataSource;
import com.pelnodor.luma.data.cache.disk.DiskBitmapCache;
import dagger.internal.Factory;
import google.GoogleApi;
import google.GoogleDriveApi;
import google.GooglePhotoApi;
import image.decode.BitmapResolver;
import javax.inject.Provider;
import result.ResourceManager;
import valsara.ValsaraPreviewState;
import app.repository.FileSystemRepository;
import app.media3.ImportSourceRepository;
import app.repository.ResourceRepository;
import app.mapping2.ExtractorTypeMapper;
import app.repository.StoryblocksRepository;
import repo.SubscriptionRepo;

public final class DependencyProvider implements Factory {
    /**
     * Supplies the first constructor argument. Its type depends on selector, so a provider of the
     * wrong type shows up only as a ClassCastException when get runs.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    /**
     * Picks the product: 0 to 13 name fixed cases, and any other value, negative ones included,
     * falls to the BitmapResolver default.
     */
    public final int selector;

    /**
     * Arguments are stored as given, with no null or range check.
     */
    public DependencyProvider(final Provider first, final Provider second, final Provider third, final int selector) {
        this.selector = selector;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
    }

    @Override
    public final Object get() {
        // Java evaluates arguments left to right, so in every case the providers are asked in the
        // order first, second, third. A provider whose get has side effects sees that order.
        switch (this.selector) {
            case 0:
                // Selector 0 builds the OneDrive repository from the Graph API, the OneDrive token source
                // and Gson, in that order.
                return new OneDriveRepository((MicrosoftGraphApi) this.firstProvider.get(), (IOneDriveTokensDataSource) this.secondProvider.get(), (Gson) this.thirdProvider.get());
            case 1:
                return new LumaProjectMapper((Context) this.firstProvider.get(), (AssetMapperHolder) this.secondProvider.get(), (MarkerMapper) this.thirdProvider.get());
            case 2:
                // Selectors 2 to 5 build the four account authenticators. Each takes its API
                // client, its own token data source and a RemoteConfigValueLoader in the third
                // slot.
                return new BoxAuthenticator((BoxApi) this.firstProvider.get(), (IBoxTokensDataSource) this.secondProvider.get(), (RemoteConfigValueLoader) this.thirdProvider.get());
            case 3:
                return new GoogleDriveAuthenticator((GoogleApi) this.firstProvider.get(), (IGoogleDriveTokensDataSource) this.secondProvider.get(), (RemoteConfigValueLoader) this.thirdProvider.get());
            case 4:
                return new GooglePhotosAuthenticator((GooglePhotoApi) this.firstProvider.get(), (IGooglePhotosTokensDataSource) this.secondProvider.get(), (RemoteConfigValueLoader) this.thirdProvider.get());
            case 5:
                return new YoutubeAuthenticator((GoogleDriveApi) this.firstProvider.get(), (IYoutubeTokensDataSource) this.secondProvider.get(), (RemoteConfigValueLoader) this.thirdProvider.get());
            case 6:
                // Selectors 6 and 7 group DAOs. The export recorder takes the completed-export,
                // project and saved-export-state DAOs, and StorageDaos takes three further DAOs.
                return new CompletedExportRecorder((CompletedExportsDao) this.firstProvider.get(), (LumaProjectDao) this.secondProvider.get(), (SavedExportStateDao) this.thirdProvider.get());
            case 7:
                return new StorageDaos((MediaLibraryDao) this.firstProvider.get(), (DeviceFilesDao) this.secondProvider.get(), (StoryblocksInfoDao) this.thirdProvider.get());
            case 8:
                // Selectors 8 and 9 both take a ResourceManager, but in different slots: third for
                // the title style repository and first for the title repository. Wiring the same
                // provider order into both would fail a cast.
                return new TitleStyleRepository((TitleStylesDao) this.firstProvider.get(), (TitleStyleMapper) this.secondProvider.get(), (ResourceManager) this.thirdProvider.get());
            case 9:
                return new TitleRepositoryImpl((ResourceManager) this.firstProvider.get(), (TitleDao) this.secondProvider.get(), (TitleMapper) this.thirdProvider.get());
            case 10:
                return new ImportSourceSelector((ImportSourceRepository) this.firstProvider.get(), (FileSystemRepository) this.secondProvider.get(), (ResourceRepository) this.thirdProvider.get());
            case 11:
                return new ValsaraPreviewState((StoryblocksRepository) this.firstProvider.get(), (ExtractorTypeMapper) this.secondProvider.get(), (SubscriptionRepo) this.thirdProvider.get());
            case 12:
                // Selectors 12 and 13 compose mappers. The audio filter mapper is built from the
                // channel, ducking and band EQ mappers, and the player mapper set from the rotate,
                // fit and blend mode mappers.
                return new AudioFilterMapper((ChannelsTypeMapper) this.firstProvider.get(), (DuckingTypeMapper) this.secondProvider.get(), (BandEQMapper) this.thirdProvider.get());
            case 13:
                return new PlayerMapperSet((RotateModeMapper) this.firstProvider.get(), (FitModeMapper) this.secondProvider.get(), (BlendModeMapper) this.thirdProvider.get());
            default:
                return new BitmapResolver((Context) this.firstProvider.get(), (DiskBitmapCache) this.secondProvider.get(), (MediaInfoStore) this.thirdProvider.get());
        }
    }
}
