package app.playback

import com.pelnodor.luma.domain.entity.Project
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/* ProjectInteractor's members under the forms the clip preview and the editor's frames call. */

/** The redo of the open project's history (the clip preview's redo, ReleaseResources), as the player's redo runs it. */
suspend fun ProjectInteractor.redoProject() = (projectRepository as app.media3.LumaProjectRepo).redoProject()

/**
 * [ProjectInteractor.transformProjectWithDefaults] as a decompiled frame calls it (ApplyTransitionLauncherCoroutine:
 * the suspend [transform] lambda and the frame as continuation): bit 1 of [mask] leaves the label at its default.
 */
fun ProjectInteractor.Companion.transformProjectWithDefaults(
    interactor: ProjectInteractor, debugLabel: String?, transform: Function2<Project, Continuation<Any?>, Any?>,
    continuation: Continuation<Any?>, mask: Int
): Any? {
    @Suppress("UNCHECKED_CAST")
    val block: suspend () -> Unit = {
        if (mask and 1 != 0 || debugLabel == null) interactor.transformProjectWithDefaults(transform = transform as suspend (Project) -> Project?)
        else interactor.transformProjectWithDefaults(debugLabel, transform as suspend (Project) -> Project?)
    }
    return block.startCoroutineUninterceptedOrReturn(continuation)
}
