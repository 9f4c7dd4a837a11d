/*
 * Dagger factory that builds a new repository on each get call from fourteen providers. Every get
 * asks each of the fourteen providers for a value once. The same fourteen slots feed two different
 * constructors, so what each provider must supply depends on caseIndex.
 */
package app.media3;

import android.content.ContentResolver;
import android.content.Context;
import com.pelnodor.luma.data.cache.dao.AudioFilterPresetsDao;
import com.pelnodor.luma.data.cache.dao.CachedLutDao;
import com.pelnodor.luma.data.cache.dao.DeviceFilesDao;
import com.pelnodor.luma.data.cache.dao.VeldaDexPresetsDao;
import com.pelnodor.luma.data.cache.dao.LumaProjectDao;
import com.pelnodor.luma.data.cache.dao.MediaLibraryDao;
import com.pelnodor.luma.data.cache.dao.ProxyRenderedDao;
import com.pelnodor.luma.data.cache.dao.RelationProjectDao;
import com.pelnodor.luma.data.cache.dao.TitleDao;
import com.pelnodor.luma.data.cache.dao.TitlesImagesDao;
import com.pelnodor.luma.data.cache.dao.UserAudioFiltersPresetsDao;
import com.pelnodor.luma.data.cache.dao.UserVeldaDexFiltersPresetsDao;
import com.pelnodor.luma.data.cache.dao.UserVideoFiltersPresetsDao;
import app.media2.MediaInfoStore;
import app.media2.MediaStoreProvider;
import result.ResourceManager;
import app.repository.MediaLibraryRepository;
import app.repository.StorageRepository;
import app.mapping2.AudioFilterPresetCacheMapper;
import app.mapping2.VeldaDexFilterMapper;
import app.mapping2.VeldaDexPresetMapper;
import app.mapping2.LutFilterMapper;
import app.mapping2.UserAudioFilterCacheMapper;
import app.mapping2.VideoFilterMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dependency factory whose caseIndex selects which object get builds: 0 builds
 * the file-system repository (FileSystemRepositoryImpl), and any other value builds PresetsRepositoryImpl.
 */
public final class ServiceFactory implements Factory {
    /**
     * Fixed at construction: 0 picks the first constructor, and every other value, negatives
     * included, picks the second.
     */
    public final int caseIndex;
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;
    public final Provider provider10;
    public final Provider provider11;
    public final Provider provider12;
    public final Provider provider13;
    public final Provider provider14;

    /**
     * constructorIndex comes last, after the fourteen providers in positional order; swapping two
     * providers compiles but breaks get.
     */
    public ServiceFactory(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, int constructorIndex) {
        super();
        this.caseIndex = constructorIndex;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
        this.provider9 = provider9;
        this.provider10 = provider10;
        this.provider11 = provider11;
        this.provider12 = provider12;
        this.provider13 = provider13;
        this.provider14 = provider14;
    }

    @Override
    public final Object get() {
        // No provider is called until the chosen constructor's arguments are evaluated, left to
        // right, so provider1 is asked first and provider14 last.
        Provider provider1 = this.provider1;
        Provider provider2 = this.provider2;
        Provider provider3 = this.provider3;
        Provider provider4 = this.provider4;
        Provider provider5 = this.provider5;
        Provider provider6 = this.provider6;
        Provider provider7 = this.provider7;
        Provider provider8 = this.provider8;
        Provider provider9 = this.provider9;
        Provider provider10 = this.provider10;
        Provider provider11 = this.provider11;
        Provider provider12 = this.provider12;
        Provider provider13 = this.provider13;
        Provider provider14 = this.provider14;
        switch (this.caseIndex) {
            case 0:
                // Each provider value is cast to the type at its position, so a provider wired for
                // the other case fails here with ClassCastException. For example, provider4 must
                // yield CachedLutDao in this branch but VeldaDexPresetsDao in the other.
                return new FileSystemRepositoryImpl((StorageRepository) provider1.get(), (MediaInfoStore) provider2.get(), (MediaLibraryRepository) provider3.get(), (CachedLutDao) provider4.get(), (MediaLibraryDao) provider5.get(), (ProxyRenderedDao) provider6.get(), (TitleDao) provider7.get(), (TitlesImagesDao) provider8.get(), (DeviceFilesDao) provider9.get(), (LumaProjectDao) provider10.get(), (RelationProjectDao) provider11.get(), (Context) provider12.get(), (ContentResolver) provider13.get(), (MediaStoreProvider) provider14.get());
            default:
                // Here CachedLutDao comes from provider12 and StorageRepository from provider14,
                // whereas the case 0 branch takes them from provider4 and provider1. Bindings must
                // follow the case that is chosen.
                return new PresetsRepositoryImpl((ResourceManager) provider1.get(), (AudioFilterPresetsDao) provider2.get(), (AudioFilterPresetCacheMapper) provider3.get(), (VeldaDexPresetsDao) provider4.get(), (VeldaDexPresetMapper) provider5.get(), (VideoFilterMapper) provider6.get(), (UserVideoFiltersPresetsDao) provider7.get(), (UserAudioFilterCacheMapper) provider8.get(), (UserAudioFiltersPresetsDao) provider9.get(), (UserVeldaDexFiltersPresetsDao) provider10.get(), (VeldaDexFilterMapper) provider11.get(), (CachedLutDao) provider12.get(), (LutFilterMapper) provider13.get(), (StorageRepository) provider14.get());
        }
    }
}
