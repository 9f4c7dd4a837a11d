/*
 * Starts the apply-transition work from a CoroutineScope. It builds an ApplyTransitionCoroutine
 * with no completion and passes it, with the view model's projectInteractor, to
 * ProjectInteractor.transformProjectWithDefaults, and then finishes with Unit. The second argument
 * is null, and the mask 3 has its two lowest bits set. label follows the same scheme of 0, then 1,
 * and a resume only checks the result for failure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.editor3

import app.playback.ProjectInteractor
import app.playback.transformProjectWithDefaults
import app.util.CoroutineUtils
import com.pelnodor.luma.domain.entity.MediaAsset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ApplyTransitionLauncherCoroutine(
    private val viewModel: EditorViewModel,
    private val clipId: Long,
    private val transition: MediaAsset.Transition,
    private val position: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ApplyTransitionLauncherCoroutine(
            viewModel,
            clipId,
            transition,
            position,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            CoroutineUtils.throwOnFailure(obj)
        } else {
            CoroutineUtils.throwOnFailure(obj)
            val projectInteractor = viewModel.projectInteractor
            // Built with a null completion because it is handed over as a function of Project;
            // each invoke of it creates a copy bound to the continuation it is given.
            val applyTransitionCoroutine = ApplyTransitionCoroutine(
                viewModel,
                clipId,
                transition,
                position,
                null
            )
            // Set before the call, so a resume after suspension skips straight to the failure
            // check instead of starting a second transform.
            this.label = 1
            // 3: bit mask of the parameters left at their default values
            if (ProjectInteractor.transformProjectWithDefaults(
                    projectInteractor,
                    null,
                    applyTransitionCoroutine,
                    this,
                    3
                ) === coroutineSuspended
            ) {
                return coroutineSuspended
            }
        }
        // Returns Unit whether the transform completed at once or after a resume; the transformed
        // project is not used here.
        return Unit
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        return (create(coroutineScope, continuation) as ApplyTransitionLauncherCoroutine).invokeSuspend(Result.success<Any?>(Unit))
    }
}
