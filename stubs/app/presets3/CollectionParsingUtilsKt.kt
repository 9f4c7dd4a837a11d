package app.presets3

/** Facade for the Kotlin standard library's internal map sizing under the name the presets callbacks use. */
object CollectionParsingUtilsKt {
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = f8.MapUtils.mapCapacity(expectedSize)
}
