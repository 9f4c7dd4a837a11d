package app.repository

/** The app's texts for view models and interactors; implemented by app.media3.ViewStrings. */
interface ResourceRepository {
    fun searchString(query: String): String

    fun audioInfoWindowTitle(): String

    fun clipInfoWindowTitle(): String

    fun mediaInfoWindowTitle(): String

    fun itemsWithCountTitle(count: String): String

    fun getString(id: Int): String

    fun imageInfoWindowTitle(): String

    fun videoInfoWindowTitle(): String

    fun projectInfoWindowTitle(): String

    fun projectInfoWindowSdr(): String

    fun projectInfoWindowClipsCountInTracks(clipsCount: String, tracksCount: String): String

    fun projectInfoWindowAudioEffectsCount(audioEffects: String): String

    fun projectInfoWindowVideoEffectsCount(videoEffects: String): String

    fun audioInfoWindowClips(): String

    fun audioInfoWindowTracks(): String

    fun audioInfoWindowDuration(): String

    fun audioInfoWindowStart(): String

    fun audioInfoWindowMainTrackStart(): String

    fun audioInfoWindowAllClipsStart(): String

    /** The resources behind these texts (ValsaraSubscriptionsLoader formats the offers with it). */
    val resourceManager: result.ResourceManager
}
