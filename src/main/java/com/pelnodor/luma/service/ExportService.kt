package com.pelnodor.luma.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * The export service (manifest: com.pelnodor.luma.service.ExportService). MainActivity's event handler starts it
 * with action "start_export" and the ExportRequest in "extra_params", and stops it with "stop_export".
 * Only the members that the code in the build and the start block reads are here: the scope the finish coroutine
 * runs in, the current task and the progress job (cleared when an export finishes).
 * The export itself (ExportInteractor and the app.transfer coroutines that use this service) is not joined yet:
 * a start request does no work and the service stops itself, like a stop request.
 */
class ExportService : Service() {

    @JvmField
    val scope = CoroutineScope(Dispatchers.IO)

    @JvmField
    var currentTask: Any? = null

    @JvmField
    var progressJob: Job? = null

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /** Read by the decompiled callers before they use the class (the companion's class initialisation). */
        const val NONE = 0
    }
}
