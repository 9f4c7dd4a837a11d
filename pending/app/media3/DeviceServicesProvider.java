package app.media3;

import android.content.Context;

import com.pelnodor.luma.domain.entity.ChromeOSDevice;

/**
 * Factory for LumaProjectRepo; the eleven providers are read in constructor order, so each must
 * supply the type its cast expects or get throws ClassCastException.
 */
public final class DeviceServicesProvider implements zk.Provider {
    public final al.Provider contextProvider;
    public final al.Provider deviceProvider;
    public final al.Provider resourceManagerProvider;
    public final al.Provider mediaInfoStoreProvider;
    public final al.Provider projectCacheProvider;
    public final al.Provider fileSystemProvider;
    public final al.Provider mediaLibraryProvider;
    public final al.Provider mediaExporterProvider;
    public final al.Provider infoWindowSourceProvider;
    public final al.Provider analyticsProvider;
    public final al.Provider mediaAssetMapperProvider;

    public DeviceServicesProvider(al.Provider contextProvider, al.Provider deviceProvider, al.Provider resourceManagerProvider, al.Provider mediaInfoStoreProvider, al.Provider projectCacheProvider, al.Provider fileSystemProvider, al.Provider mediaLibraryProvider, al.Provider mediaExporterProvider, al.Provider infoWindowSourceProvider, al.Provider analyticsProvider,
            al.Provider mediaAssetMapperProvider) {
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
        app.sync.ProjectCache projectCache = (app.sync.ProjectCache) this.projectCacheProvider.get();
        app.repository.FileSystemRepository fileSystem = (app.repository.FileSystemRepository) this.fileSystemProvider.get();
        app.repository.MediaLibraryRepository mediaLibrary = (app.repository.MediaLibraryRepository) this.mediaLibraryProvider.get();
        app.export3.MediaExporter mediaExporter = (app.export3.MediaExporter) this.mediaExporterProvider.get();
        app.repository.InfoWindowSource infoWindowSource = (app.repository.InfoWindowSource) this.infoWindowSourceProvider.get();
        app.repository.AnalyticsRepository analytics = (app.repository.AnalyticsRepository) this.analyticsProvider.get();
        app.mapping2.MediaAssetEntityMapper mediaAssetMapper = (app.mapping2.MediaAssetEntityMapper) this.mediaAssetMapperProvider.get();
        // Argument order must match the LumaProjectRepo constructor exactly.
        return new LumaProjectRepo(context, device, resourceManager, mediaInfoStore, projectCache, fileSystem, mediaLibrary, mediaExporter, infoWindowSource, analytics, mediaAssetMapper);
    }
}
