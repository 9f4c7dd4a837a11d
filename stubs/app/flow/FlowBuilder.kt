package app.flow

/** Facade for the shrunk kotlin.sequences helper the files call under this name: generate -> generateSequence(seed, next). */
object FlowBuilder {
    @JvmStatic
    fun <T : Any> generate(nextFunction: (T) -> T?, seed: T?): Sequence<T> = generateSequence(seed, nextFunction)
}
