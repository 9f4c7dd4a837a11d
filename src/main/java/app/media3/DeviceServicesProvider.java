package app.media3;

import android.content.Context;

import com.pelnodor.luma.domain.entity.ChromeOSDevice;
import javax.inject.Provider;

/**
 * Factory for LumaProjectRepo; the eleven providers are read in constructor order, so each must
 * supply the type its cast expects or get throws ClassCastException.
 */
public final class DeviceServicesProvider implements Provider {
    public final Provider contextProvider;
    public final Provider deviceProvider;
    public final Provider resourceManagerProvider;
    public final Provider mediaInfoStoreProvider;
    public final Provider projectCacheProvider;
    public final Provider fileSystemProvider;
    public final Provider mediaLibraryProvider;
    public final Provider mediaExporterProvider;
    public final Provider infoWindowSourceProvider;
    public final Provider analyticsProvider;
    public final Provider mediaAssetMapperProvider;

    public DeviceServicesProvider(Provider contextProvider, Provider deviceProvider, Provider resourceManagerProvider, Provider mediaInfoStoreProvider, Provider projectCacheProvider, Provider fileSystemProvider, Provider mediaLibraryProvider, Provider mediaExporterProvider, Provider infoWindowSourceProvider, Provider analyticsProvider,
            Provider mediaAssetMapperProvider) {
        this.contextProvider = contextProvider;
        this.deviceProvider = deviceProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.mediaInfoStoreProvider = mediaInfoStoreProvider;
        this.projectCacheProvider = projectCacheProvider;
        this.fileSystemProvider = fileSystemProvider;
        this.mediaLibraryProvider = mediaLibraryProvider;
        this.mediaExporterProvider = mediaExporterProvider;
        this.infoWindowSourceProvider = infoWindowSourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.mediaAssetMapperProvider = mediaAssetMapperProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        ChromeOSDevice device = (ChromeOSDevice) this.deviceProvider.get();
        result.ResourceManager resourceManager = (result.ResourceManager) this.resourceManagerProvider.get();
        app.media2.MediaInfoStore mediaInfoStore = (app.media2.MediaInfoStore) this.mediaInfoStoreProvider.get();
        app.sync.ProjectCacheRepository projectCache = (app.sync.ProjectCacheRepository) this.projectCacheProvider.get();
        app.repository.FileSystemRepository fileSystem = (app.repository.FileSystemRepository) this.fileSystemProvider.get();
        app.repository.MediaLibraryRepository mediaLibrary = (app.repository.MediaLibraryRepository) this.mediaLibraryProvider.get();
        app.export3.MediaExporter mediaExporter = (app.export3.MediaExporter) this.mediaExporterProvider.get();
        app.repository.InfoWindowSource infoWindowSource = (app.repository.InfoWindowSource) this.infoWindowSourceProvider.get();
        app.analytics.AnalyticsRepository analytics = (app.analytics.AnalyticsRepository) this.analyticsProvider.get();
        app.mapping2.MediaAssetMapper mediaAssetMapper = (app.mapping2.MediaAssetMapper) this.mediaAssetMapperProvider.get();
        // Argument order must match the LumaProjectRepo constructor exactly.
        return new LumaProjectRepo(context, device, resourceManager, mediaInfoStore, projectCache, fileSystem, mediaLibrary, mediaExporter, infoWindowSource, analytics, mediaAssetMapper);
    }
}
