package bo

/**
 * Facade for the shrunk kotlin.sequences helpers that the files call under this name:
 * p1 -> `firstOrNull`, u1 -> `mapNotNull`.
 */
object m_2 {
    @JvmStatic
    fun <T> p1(sequence: Sequence<T>): T? = sequence.firstOrNull()

    @JvmStatic
    fun <T, R : Any> u1(sequence: Sequence<T>, transform: (T) -> R?): Sequence<R> = sequence.mapNotNull(transform)
}
