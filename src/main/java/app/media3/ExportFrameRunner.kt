/*
 * Bridges a suspending call onto a separately launched coroutine. run suspends the caller and
 * launches an ExportCoroutine in a scope built from the caller's context, handing it the
 * continuation. The caller then resumes with whatever that coroutine resumes it with. The class is
 * itself a suspend function of CoroutineScope, so it can be passed directly as a launch or async
 * block. The secondary constructor feeds its audio arguments positionally into the primary
 * parameters.
 */
package app.media3

import com.pelnodor.luma.domain.entity.ExportTarget
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExportFrameRunner(
    private val exportCoordinator: ExportCoordinator,
    private val project: Project,
    private val mediaSettings: ExportSettings.MediaSettings,
    private val frameIndex: Int,
    private val left: Float,
    private val top: Float,
    private val right: Float,
    private val bottom: Float,
    private val scale: Float,
    private val rotation: Float,
    private val drawWhole: Boolean,
    private val exportTarget: ExportTarget,
    private val onExportProgressChanged: (Long) -> Unit,
) : suspend (CoroutineScope) -> Any? {

    /** ExportCoordinator's audio export: the options under its names (the last, the caller's frame, is unused). */
    constructor(
        owner: ExportCoordinator,
        project: Project,
        audioSettings: ExportSettings.MediaSettings,
        audioBitrate: Int,
        duckStartMs: Float,
        duckTransitionMs: Float,
        duckTransitionTime: Float,
        duckEndTime: Float,
        duckVolume: Float,
        duckThreshold: Float,
        duckSkip: Boolean,
        exportTarget: ExportTarget,
        progress: (Number) -> Unit,
        @Suppress("UNUSED_PARAMETER") frame: Any?,
    ) : this(owner, project, audioSettings, audioBitrate, duckStartMs, duckTransitionMs, duckTransitionTime, duckEndTime,
        duckVolume, duckThreshold, duckSkip, exportTarget, progress)

    /**
     * The scope argument is ignored; the work runs in the current coroutine context through run.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    suspend fun run(): Any? {
        // The context is read here because the lambda passed to suspendCoroutine cannot suspend.
        // Since it includes the caller's Job, the launched coroutine is a child of the caller.
        val context = coroutineContext
        // The caller resumes only when ExportCoroutine calls cont. If it never does, the caller
        // stays suspended, and a second resume throws IllegalStateException.
        return suspendCoroutine<Any?> { cont ->
            CoroutineScope(context).launch(
                block = ExportCoroutine(
                    exportCoordinator,
                    project,
                    mediaSettings,
                    frameIndex,
                    left,
                    top,
                    right,
                    bottom,
                    scale,
                    rotation,
                    drawWhole,
                    exportTarget,
                    onExportProgressChanged,
                    cont,
                )
            )
        }
    }
}
