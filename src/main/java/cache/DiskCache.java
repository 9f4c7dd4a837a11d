package cache;

/**
 * The object app.di.CacheProvider builds for index 1; its callers only construct it.
 */
public final class DiskCache {
}
