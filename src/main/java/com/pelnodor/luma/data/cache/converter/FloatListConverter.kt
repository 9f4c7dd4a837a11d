package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter

/** A list of floats as comma-separated text; empty text is an empty list. */
class FloatListConverter {

    @TypeConverter
    fun toDB(value: List<Float>): String = value.joinToString(",")

    @TypeConverter
    fun fromDB(value: String?): List<Float> =
        if (value.isNullOrEmpty()) emptyList() else value.split(",").map { it.toFloat() }
}
