package app.flow

/**
 * Facade for the shrunk kotlin.sequences / kotlin.collections helpers that the files call under
 * this name: firstOrNull, mapNotNull (Sequence), throwIndexOverflow (CollectionsKt).
 */
object FlowUtils {
    @JvmStatic
    fun <T> firstOrNull(sequence: Sequence<T>): T? = sequence.firstOrNull()

    @JvmStatic
    fun <T, R : Any> mapNotNull(sequence: Sequence<T>, transform: (T) -> R?): Sequence<R> = sequence.mapNotNull(transform)

    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
