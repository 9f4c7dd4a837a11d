/*
 * Builds one kind of object per instance, picked by index, from the single value that
 * factoryDependency supplies. get calls factoryDependency.get() once per call, casts the value to
 * the type the chosen case needs, and wraps it in a new object. Only index 28 and any index
 * outside 0–28 hand the value back unwrapped. Several cases produce each other's inputs: case 0
 * builds the TransferHolder that case 19 expects, case 5 the StringResolver for case 8, and case
 * 24 the ViewStrings for case 9.
 */
package app.sync;

import android.content.ContentResolver;
import android.content.Context;

import com.pelnodor.luma.data.cache.datasource.IBoxTokensDataSource;
import com.pelnodor.luma.data.cache.datasource.IDropboxTokensDataSource;
import com.pelnodor.luma.data.cache.datasource.IGoogleDriveTokensDataSource;
import com.pelnodor.luma.data.cache.datasource.IGooglePhotosTokensDataSource;
import com.pelnodor.luma.data.cache.datasource.IOneDriveTokensDataSource;
import com.pelnodor.luma.data.cache.datasource.IVimeoTokensDataSource;
import com.pelnodor.luma.data.cache.datasource.IYoutubeTokensDataSource;

import java.util.Map;

import app.cache.AssetMapperHolder;
import app.cache.MediaAssetMapper;
import app.network.auth.BoxTokenInterceptor;
import app.network.auth.DropboxTokenInterceptor;
import app.network.auth.GoogleDriveTokenInterceptor;
import app.network.auth.GooglePhotosTokenInterceptor;
import app.network.auth.OneDriveTokenInterceptor;
import app.network.auth.VimeoTokenInterceptor;
import app.network.auth.YouTubeTokenInterceptor;
import androidx.datastore.core.DataStore;
import app.presentation.ExternalDisplayController;
import app.presentation.StringResolver;
import javax.inject.Provider;
import license.LicenseClient;
import signin.LicenseStorage;
import app.mapping2.AudioTrackMapper;
import app.mapping2.ExportDestinationConverter;
import app.mapping2.ExtractorTypeMapper;
import app.mapping2.ImportSourceConverter2;
import app.mapping2.ThirdPartyFolderResolver;
import app.media2.AndroidMediaStoreUris;
import navigation.AppFragmentRouter;
import app.sync.DependencyProvider;
import app.media3.AppContext;
import app.media3.DataStoreHolder;
import app.media3.FileCopier;
import app.media3.ImportSortingPreferences;
import app.media3.PurchaseStore;
import app.media3.StoryblocksViewModel;
import app.media3.ViewStrings;
import result.ResourceManager;
import app.repository.ResourceRepository;
import app.di2.ViewModelFactory;

public final class DependencyFactory implements Provider {
    /**
     * Chosen at construction and fixed. It decides both the type factoryDependency must yield and
     * what get returns.
     */
    public final int index;
    /**
     * Read on every get call and never cached here. Its value's runtime type must match the case
     * for index, or the cast throws ClassCastException.
     */
    public final Provider factoryDependency;

    public DependencyFactory(Provider factoryDependency, int index) {
        this.index = index;
        this.factoryDependency = factoryDependency;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0 -> {
                // Cases 0 through 5, 20, 21, 23 and 26 all read a Context. For example, index 3
                // turns that Context into a LicenseStorage.
                Context context = (Context) factoryDependency.get();
                return new TransferHolder(context);
            }
            case 1 -> {
                Context context = (Context) factoryDependency.get();
                return new ThumbnailStore(context);
            }
            case 2 -> {
                Context context = (Context) factoryDependency.get();
                return new LicenseClient(context);
            }

            case 3 -> {
                Context context = (Context) factoryDependency.get();
                return new LicenseStorage(context);
            }
            case 4 -> {
                Context context = (Context) factoryDependency.get();
                return new ExternalDisplayController(context);
            }
            case 5 -> {
                Context context = (Context) factoryDependency.get();
                return new StringResolver(context);
            }
            case 6 -> {
                // ServiceFactory index 6 creates an ExtractorTypeMapper, the type this case reads.
                ExtractorTypeMapper mapper = (ExtractorTypeMapper) factoryDependency.get();
                return new AudioTrackMapper(mapper);
            }
            case 7 -> {
                // Cases 7 and 25 both read a ResourceRepository but build different objects from
                // it.
                ResourceRepository repository = (ResourceRepository) factoryDependency.get();
                return new ExportDestinationConverter(repository);
            }
            case 8 -> {
                // This is the StringResolver type that case 5 of this same class produces.
                StringResolver resolver = (StringResolver) factoryDependency.get();
                return new ThirdPartyFolderResolver(resolver);
            }

            case 9 -> {
                ViewStrings strings = (ViewStrings) factoryDependency.get();
                return new ImportSourceConverter2(strings);
            }


            case 10 -> {
                MediaAssetMapper mapper = (MediaAssetMapper) factoryDependency.get();
                return new AssetMapperHolder(mapper);
            }
            case 11 -> {
                // Needs the ContentResolver itself, not a Context; passing a Context here fails
                // the cast.
                ContentResolver resolver = (ContentResolver) factoryDependency.get();
                return new AndroidMediaStoreUris(resolver);
            }
            case 12 -> {
                // Cases 12 through 18 follow one pattern: each reads a token data source interface
                // and wraps it in the matching interceptor. The source type and the interceptor
                // are therefore paired by index.
                IBoxTokensDataSource srcDataSource = (IBoxTokensDataSource) factoryDependency.get();
                return new BoxTokenInterceptor(srcDataSource);
            }
            case 13 -> {
                IDropboxTokensDataSource source = (IDropboxTokensDataSource) factoryDependency.get();
                return new DropboxTokenInterceptor(source);
            }
            case 14 -> {
                IGoogleDriveTokensDataSource source = (IGoogleDriveTokensDataSource) factoryDependency.get();
                return new GoogleDriveTokenInterceptor(source);
            }
            case 15 -> {
                IGooglePhotosTokensDataSource source = (IGooglePhotosTokensDataSource) factoryDependency.get();
                return new GooglePhotosTokenInterceptor(source);
            }
            case 16 -> {
                IOneDriveTokensDataSource source = (IOneDriveTokensDataSource) factoryDependency.get();
                return new OneDriveTokenInterceptor(source);
            }
            case 17 -> {
                IVimeoTokensDataSource source = (IVimeoTokensDataSource) factoryDependency.get();
                return new VimeoTokenInterceptor(source);
            }
            case 18 -> {
                IYoutubeTokensDataSource source = (IYoutubeTokensDataSource) factoryDependency.get();
                return new YouTubeTokenInterceptor(source);
            }
            case 19 -> {
                // Reads the TransferHolder type that case 0 produces.
                TransferHolder holder = (TransferHolder) factoryDependency.get();
                return new DataStoreHolder(holder);
            }
            case 20 -> {
                Context context = (Context) factoryDependency.get();
                return new PurchaseStore(context);
            }
            case 21 -> {
                Context context = (Context) factoryDependency.get();
                return new AppContext(context);
            }
            case 22 -> {
                // A raw DataStore, so no type argument is checked at this cast.
                DataStore store = (DataStore) factoryDependency.get();
                return new ImportSortingPreferences(store);
            }
            case 23 -> {
                Context context = (Context) factoryDependency.get();
                return new app.media3.TemplateRepository(context);
            }
            case 24 -> {
                ResourceManager manager = (ResourceManager) factoryDependency.get();
                return new ViewStrings(manager);
            }
            case 25 -> {
                ResourceRepository repository = (ResourceRepository) factoryDependency.get();
                return new StoryblocksViewModel(repository);
            }
            case 26 -> {
                Context context = (Context) factoryDependency.get();
                return new FileCopier(context);
            }
            case 27 -> {
                // Any Map passes this cast; its key and value types are not checked here.
                Map map = (Map) factoryDependency.get();
                return new ViewModelFactory(map);
            }
            case 28 -> {
                // Returns the provided router itself rather than a new object, so every call
                // returns whatever factoryDependency returns.
                AppFragmentRouter router = (AppFragmentRouter) factoryDependency.get();
                return router;
            }
            default -> {
                // Reached by any index other than 0–28, negatives included, with the same
                // pass-through as case 28. For example, index 99 also yields the AppFragmentRouter
                // unchanged.
                AppFragmentRouter router = (AppFragmentRouter) factoryDependency.get();
                return router;
            }
        }
    }


}
