package sequence

/** Facade for the kotlin.sequences builder the files call under this name: generate -> `generateSequence`. */
object SequenceBuilders {
    @JvmStatic
    fun <T : Any> generate(nextFunction: (T) -> T?, seed: T?): Sequence<T> = generateSequence(seed, nextFunction)
}
