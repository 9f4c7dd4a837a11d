package app.projectinfo2

/**
 * Sets notes on a known valsara by id, with no selection lookup.
 */
class UpdateValsaraNotesAction(
    private val interactor: ProjectTransitionManager,
    private val valsaraId: Int,
    private val newNotes: String
) {

    suspend operator fun invoke() {
        interactor.storyblocksRepository.updateNotes(valsaraId, newNotes)
    }

}
