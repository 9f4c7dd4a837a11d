/*
 * Hands a list of integer ids to the relation project DAO's removeReverseValues.
 */
package app.media3

class RemoveReverseValuesJob(
    private val store: ProjectRepo,
    private val items: List<Int>
) {

    suspend fun run() {
        store.projectDataStore.relationProjectDao.removeReverseValues(items)
    }
}
