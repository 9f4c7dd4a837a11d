package app.repository

/** The media sources of the gallery (MainMediaSource ids) and the item each has open. */
interface MediaSourceRepository {
    /** Makes [url] the current item of source [id]. */
    suspend fun setCurrentUri(id: Int, url: String)
}
