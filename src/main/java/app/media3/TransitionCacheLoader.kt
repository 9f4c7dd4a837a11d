/*
 * Reads the owner's settingKey entry from the first emitted settings snapshot.
 */
package app.media3

import kotlinx.coroutines.flow.first

class TransitionCacheLoader(
    private val owner: ApplyTransitionsAction,
) {

    suspend fun load() =
        owner.settingsStore.settingsFlow().first().get(owner.settingKey)
}
