package app.repository

/** The stock library (Storyblocks) session. */
interface StoryBlocksRepository {
    /** Opens a new session with the signed-in account's [token]. */
    suspend fun refreshSession(token: String)
}
