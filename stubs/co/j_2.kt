package co

/** Facade for the shrunk kotlin.text helper that the files call under this name: B1 -> `toIntOrNull`. */
object j_2 {
    @JvmStatic
    fun B1(text: String): Int? = text.toIntOrNull()
}
