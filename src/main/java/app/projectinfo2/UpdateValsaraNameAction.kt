package app.projectinfo2

/**
 * Renames a known valsara by id, with no selection lookup.
 */
class UpdateValsaraNameAction(
    private val interactor: ProjectTransitionManager,
    private val valsaraId: Int,
    private val newName: String
) {

    suspend operator fun invoke() {
        interactor.storyblocksRepository.updateName(valsaraId, newName)
    }

}
