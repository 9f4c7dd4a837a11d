/*
 * Stores CachedTransitionType in Room as its enum ordinal, so reordering the enum's constants
 * changes how stored rows decode.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.pelnodor.luma.domain.entity.CachedTransitionType

class TransitionTypeConverter {
    @TypeConverter
    fun fromCachedTransitionType(cachedTransitionType: CachedTransitionType): Int {
        return cachedTransitionType.ordinal
    }

    @TypeConverter
    fun toCachedTransitionType(value: Int): CachedTransitionType {
        // Out-of-range ordinals, for example -1, throw inside runCatching and decode as Media.
        return runCatching {
            CachedTransitionType.values()[value]
        }.getOrElse {
            CachedTransitionType.Media
        }
    }
}
