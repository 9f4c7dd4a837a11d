/*
 * A javax.inject Provider whose get() picks its result by the selector i: an LruCache sized from
 * the heap, a new DiskCache, a new RecordingController, or an unmodifiable map.
 */
package app.di;

import androidx.collection.LruCache;

import api.ApiModule;
import app.player2.RecordingController;
import cache.DiskCache;
import javax.inject.Provider;
import analytics.AnalyticsModule;
import app.cache.AudioTrackItemMapper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CacheProvider implements Provider {
    public final Object source;
    public int i;

    public CacheProvider(Object source, int i) {
        this.i = i;
        this.source = source;
    }

    /**
     * this(d, 0) binds to the more specific (LinkedHashMap, int) constructor, so this always
     * yields the map case with i set to 3.
     */
    public CacheProvider(LinkedHashMap d) {
        this(d, 0);
    }

    @Override
    public final Object get() {
        int i = this.i;
        Object source = this.source;
        switch (i) {
            case 0:
                AudioTrackItemMapper cacheModule = (AudioTrackItemMapper) source;
                // getClass() throws a NullPointerException if the module is null; the module is
                // otherwise unused.
                cacheModule.getClass();
                // Capacity is one eighth of the max heap in KiB: a 256 MiB heap gives 268435456 /
                // 1024 / 8 = 32768.
                return new LruCache((int) (Runtime.getRuntime().maxMemory() / 1024) / 8);
            case 1:
                AnalyticsModule analyticsModule = (AnalyticsModule) source;
                analyticsModule.getClass();
                return new DiskCache();
            case 2:
                ApiModule apiModule = (ApiModule) source;
                apiModule.getClass();
                return new RecordingController();
            default:
                return (Map) source;
        }
    }

    public CacheProvider(LinkedHashMap d, int data) {
        this.i = 3;
        this.source = Collections.unmodifiableMap(d);
    }
}
