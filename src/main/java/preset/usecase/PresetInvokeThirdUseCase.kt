/*
 * Passes the Int parameter to deleteUserVideoFilter of the repository, which must be a
 * PresetsRepositoryImpl; a null parameter throws IllegalStateException instead.
 */
package preset.usecase

import app.media3.PresetsRepositoryImpl
import app.tasks.UseCaseTask
import repository.PresetsRepository

class PresetInvokeThirdUseCase(private val presetsRepo: PresetsRepository) : UseCaseTask<Int, Unit> {
    override suspend fun execute(params: Int?) {
        (presetsRepo as PresetsRepositoryImpl).deleteUserVideoFilter(params ?: throw IllegalStateException("Nullable params UseCase exception"))
    }
}
