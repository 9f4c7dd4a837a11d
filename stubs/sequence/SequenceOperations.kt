package sequence

/** Facade for the kotlin.sequences operations the files call under this name (`mapNotNull`, `firstOrNull`). */
object SequenceOperations {
    @JvmStatic
    fun <T, R : Any> mapNotNull(sequence: Sequence<T>, transform: (T) -> R?): Sequence<R> = sequence.mapNotNull(transform)

    @JvmStatic
    fun <T> firstOrNull(sequence: Sequence<T>): T? = sequence.firstOrNull()
}
