package app.transfer

import com.google.android.gms.internal.measurement.l3
import com.pelnodor.luma.service.ImportService
import kotlinx.coroutines.CoroutineScope

class ImportInitializer(
    private val importService: ImportService,
    private val scope: CoroutineScope,
) {
    fun initialize() {
        // Runs before the state update, so the scope is passed in first and the Extracting state
        // follows.
        l3.N(scope)
        // Only the flag is given; the remaining state values keep their defaults.
        importService.stateEmitter.update(ImportingState.Extracting(indeterminate = true))
    }
}
