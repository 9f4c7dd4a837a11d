/*
 * Reads the first emitted preferences from the data store and returns the entry under the
 * repository's key.
 */
package app.media3

import kotlinx.coroutines.flow.first

class ResultLoadLambda(
    private val repository: ApiRepository
) {
    suspend operator fun invoke(): Any? {
        val preferences = repository.dataStore.data.first()
        return preferences[repository.key]
    }
}
