/*
 * Feeds each value of the DAO's getAll flow into projectInfoActions as export options, with
 * upstream work on the IO dispatcher.
 */
package app.projectinfo2

import app.sync.FlowWrapper
import com.google.android.gms.internal.measurement.l3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun ProjectTransitionManager.collectAll() {
    // The collect call suspends until the flow completes or the caller is cancelled.
    l3.K(FlowWrapper(exportInfoRepository.dao.getAll(), 4))
        .flowOn(Dispatchers.IO)
        .collect { projectInfoActions.setExportOptions(it) }
}
