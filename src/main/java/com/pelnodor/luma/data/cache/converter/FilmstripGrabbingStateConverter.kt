/*
 * Lets Room store a FilmstripGrabbingState as its enum name and restore it by an exact,
 * case-sensitive match of that name, so renaming an entry changes how older rows read back.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.pelnodor.luma.domain.entity.FilmstripGrabbingState

class FilmstripGrabbingStateConverter {

    @TypeConverter
    fun fromFilmstripGrabbingStateType(value: FilmstripGrabbingState): String = value.name

    /** A missing or unknown name reads as NoError. */
    @TypeConverter
    fun toFilmstripGrabbingStateType(value: String?): FilmstripGrabbingState =
        FilmstripGrabbingState.entries.firstOrNull { it.name == value } ?: FilmstripGrabbingState.NoError
}
