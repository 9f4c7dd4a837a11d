package app.interactor

/** Hands a project package's unpacking progress ([done] of [size], the current file's [name]) on to [callback]. */
class ProgressListenerAdapter(
    private val callback: (Long, Long, String) -> Unit,
    @Suppress("unused") private val kind: Int,
) : (Long, Long, String) -> Unit {
    override fun invoke(done: Long, size: Long, name: String) = callback(done, size, name)
}
