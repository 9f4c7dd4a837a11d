package app.handlers

import app.transfer.ImportingState
import com.pelnodor.luma.service.ImportService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/** A cloud file of the import is downloaded (app.transfer.ImportFilesJob): unpacking starts, its count not known yet. */
class ImportStatusCallback(
    @Suppress("unused") private val kind: Int,
    private val scope: CoroutineScope,
    private val service: ImportService,
) : () -> Unit {
    override fun invoke() {
        scope.ensureActive()
        service.stateEmitter.update(ImportingState.Extracting(indeterminate = true))
    }
}
