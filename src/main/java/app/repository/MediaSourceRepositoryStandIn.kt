// Behaviour not shown by any caller: MediaSourceSelector (the gallery's media sources) is not in the build; this stand-in refuses.
package app.repository

class MediaSourceRepositoryStandIn : MediaSourceRepository {
    override suspend fun setCurrentUri(id: Int, url: String) {
        throw UnsupportedOperationException("MediaSourceRepository.setCurrentUri: not available in this build")
    }
}
