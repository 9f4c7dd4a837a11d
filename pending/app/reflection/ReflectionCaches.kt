/*
 * Builds two reflection caches on first access to this object, using loaders taken from
 * FilterKind, and has ReflectionCacheFactory create three more. Lookups by Java class go through
 * primary.
 */
package app.reflection

import ui.storyline.touch.FilterKind

object ReflectionCaches {
    val primary: ReflectionCache<Any>
    val secondary: ReflectionCache<Any>

    init {
        val primaryLoader = FilterKind.PRIMARY_LOADER
        // Read only so that the factory is initialized before the caches are built
        val cacheMode = ReflectionCacheFactory.cacheMode
        primary = ReflectionCache<Any>(primaryLoader)
        secondary = ReflectionCache<Any>(FilterKind.SECONDARY_LOADER)
        ReflectionCacheFactory.createCache(FilterKind.TERTIARY_LOADER)
        ReflectionCacheFactory.createCache(FilterKind.QUATERNARY_LOADER)
        ReflectionCacheFactory.createCache(FilterKind.QUINARY_LOADER)
    }

    fun getOrCreateKClass(jClass: Class<*>): ReflectedClass<*> {
        // The cast throws ClassCastException if primary returns anything other than a
        // ReflectedClass for this class.
        return this.primary.get(jClass) as ReflectedClass<*>
    }
}
