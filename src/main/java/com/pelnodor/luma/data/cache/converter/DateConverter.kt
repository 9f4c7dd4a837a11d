/*
 * Maps a Date to its epoch milliseconds and back, so Room stores it as an integer.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun fromDate(value: Date): Long = value.time

    @TypeConverter
    fun toDate(value: Long): Date = Date(value)
}
