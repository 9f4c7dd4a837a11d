package app.media3

import app.repository.ResourceRepository

/**
 * The Storyblocks (Valsara) subscription as the editor asks it (DependencyFactory case 25 builds
 * it from the resource repository; ValsaraSubscriptionsLoader reads the strings through
 * [resourceRepo]).
 */
class StoryblocksViewModel(val resourceRepo: ResourceRepository) : repo.SubscriptionRepo {

    /**
     * Whether unpaid Storyblocks content may go into the project: a purchase check, so like the
     * billing stand-ins it answers unpaid (false), and the import stops (GalleryModelUpdater).
     */
    @Suppress("RedundantSuspendModifier")
    suspend fun checkPreconditions(): Boolean = false
}
