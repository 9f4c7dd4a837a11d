package bo

/** Facade for the shrunk kotlin.sequences helper that the files call under this name: k1 -> `generateSequence`. */
object o_2 {
    @JvmStatic
    fun <T : Any> k1(nextFunction: (T) -> T?, seed: T?): Sequence<T> = generateSequence(seed, nextFunction)
}
